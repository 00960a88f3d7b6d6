/*
 * Shows the floating-bar menu as a dialog-styled screen whose buttons open web pages, game lists,
 * sharing, a client app, or the exit and hide actions. onCreate loads the layout by resource name,
 * makes this activity the single click listener for every button, then creates the LionBarManage
 * helper and reads the bundled config once through it. onClick chooses an action by each button's
 * view tag, not its id, and most branches then log a named analytics event. The config read in
 * onCreate is shared by the share and client-install actions, and both skip their config-based
 * step when it is null.
 */
package com.garnorio.lionbarsdk.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnorio.lionbarsdk.LionSdkApplication;
import com.garnorio.lionbarsdk.TCAgent;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.LionSdkDialog;
import com.garnorio.lionbarsdk.vo.ConfigVo;

/**
 * 悬浮框菜单
 *
 */
public class SdkMainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created in onCreate and reused by every action that shares, opens a browser or reads config.
	 */
	private LionBarManage mLionBarManage;
	/**
	 * Null when the config asset is missing, empty or unparsable, so every reader checks it first.
	 */
	private ConfigVo mConfigVo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the window opens and closes with the platform dialog
		// animation.
		getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
		super.onCreate(savedInstanceState);
		// The layout is looked up by resource name through Tools.findId.
		setContentView(Tools.findId(this,"lion_sdk_dialog_layout", "layout"));
		// Listeners are attached before mLionBarManage exists, which works because clicks are only
		// delivered after onCreate returns.
		initAction();
		mLionBarManage = new LionBarManage();
		// getConfigInfo uses mLionBarManage, so this line must follow its creation.
		mConfigVo = getConfigInfo();
	}

	private void initAction() {
		findView("lion_sdk_home_btn").setOnClickListener(this);
		findView("lion_sdk_bbs_btn").setOnClickListener(this);
		findView("lion_sdk_boutique_btn").setOnClickListener(this);
		findView("lion_sdk_ranking_btn").setOnClickListener(this);
		findView("lion_sdk_attention_btn").setOnClickListener(this);
		findView("lion_sdk_share_btn").setOnClickListener(this);
		findView("lion_sdk_exit_btn").setOnClickListener(this);
		findView("lion_sdk_none_btn").setOnClickListener(this);
		findView("lion_sdk_close_btn").setOnClickListener(this);
		findView("lion_sdk_open_client_btn").setOnClickListener(this);
	}
	
	/**
	 * Every name passed here must exist in the layout, since callers use the returned view without
	 * a null check.
	 */
	private View findView(String name){
		return findViewById(Tools.findId(this,name, "id"));
	}

	@Override
	public void onClick(View v) {
		// Every wired button needs a String tag matching one of the names below, and a tag
		// matching no branch makes the click do nothing.
		String tag = (String) v.getTag();
		if (tag.equals("lion_sdk_home_btn")) {
			// 狮吧主页
			toWebHome();
			TCAgent.onEvent(this, "打开主页");
		} else if (tag.equals("lion_sdk_bbs_btn")) {
			// 狮吧论坛
			toBBs();
			TCAgent.onEvent(this, "打开论坛");
		} else if (tag.equals("lion_sdk_boutique_btn")) {
			// 精品游戏
			toUnlockGame();
			TCAgent.onEvent(this, "打开精品游戏");
		} else if (tag.equals("lion_sdk_ranking_btn")) {
			startActivity(new Intent(this, PushGameListActivity.class));
			TCAgent.onEvent(this, "打开榜单");
		} else if (tag.equals("lion_sdk_attention_btn")) {
			// 狮吧关注
			startActivity(new Intent(this, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			TCAgent.onEvent(this, "打开关注");
		} else if (tag.equals("lion_sdk_share_btn")) {
			// 狮吧分享
			share();
			TCAgent.onEvent(this, "打开分享");
		} else if (tag.equals("lion_sdk_exit_btn")) {
			// 狮吧退出
			exitGame();
			TCAgent.onEvent(this, "退出游戏");
		} else if (tag.equals("lion_sdk_none_btn")) {
			hideBar();
			TCAgent.onEvent(this, "隐藏悬浮框");
		} else if (tag.equals("lion_sdk_close_btn")) {
			// 狮吧关闭
			onBackPressed();
			TCAgent.onEvent(this, "关闭悬浮框");
		} else if (tag.equals("lion_sdk_open_client_btn")) {
			// Unlike the other branches, this one logs no event here, because installCCplayApk
			// logs a different event for each path it takes.
			installCCplayApk();
		}
	}
	
	/**
	 * Asks for confirmation first, and only the positive button ends the game.
	 */
	private void exitGame(){
		new LionSdkDialog(this, "退出当前游戏", "清除后台进程，释放手机内存").setPositiveButton(null, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
				mHomeIntent.addCategory(Intent.CATEGORY_HOME);
				mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				// The home screen is started before the process is killed so the launcher comes
				// forward, and nothing after killProcess runs.
				startActivity(mHomeIntent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}).show();
	}
	
	private void hideBar(){
		new LionSdkDialog(this, "关闭虫虫浮窗", "重启游戏自动打开浮窗，方便获取最新破解游戏！").setPositiveButton(null, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hides the bar through the application singleton, then closes this menu.
						LionSdkApplication.getInstance().hiddenBarView();
						onBackPressed();
					}
				}).show();
	}

	/**
	 * 分享
	 */
	private void share() {
		// Both the config and its share section are optional, and without either the click does
		// nothing.
		if (mConfigVo != null && mConfigVo.shareVo != null) {
			mLionBarManage.share(this, mConfigVo.shareVo.title, mConfigVo.shareVo.content, null);
		}
	}

	/**
	 * 官方主页
	 */
	private void toWebHome() {
		mLionBarManage.openBrowser(this, "http://portal.example");
	}
	/**
	 * 官方论坛
	 */
	private void toBBs(){
		mLionBarManage.openBrowser(this, "http://forum.example/");
	}
	/**
	 * 安装虫虫客户端
	 */
	private void installCCplayApk() {
		// An installed client is launched, otherwise the installer gets a file name built from
		// config, so a ccplayNameCrack of "x" gives "x.apk". With no client and no config the
		// click does nothing.
		if(Tools.checkApkExist(this, "com.garnorio.market")){
			Tools.openApk(this, "com.garnorio.market");
			TCAgent.onEvent(this, "打开客户端");
		}else if (mConfigVo != null) {
			mLionBarManage.installCCplay(this, mConfigVo.ccplayNameCrack+".apk");
			TCAgent.onEvent(this, "安装客户端");
		}
	}
	/**
	 * 精品游戏
	 */
	private void toUnlockGame() {
		 startActivity(new Intent(this, RecommendListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * 获取配置信息
	 *
	 * @return ConfigVo
	 */
	private ConfigVo getConfigInfo() {
		return mLionBarManage.getConfig(getApplicationContext());
	}

}

/*
 * Launcher activity that prepares local files and then hands off to another app's activity.
 * onCreate unpacks a zip from assets into the app's data directory, deletes a folder on external
 * storage, and then calls judge, which checks whether a given package is installed. If it is, a
 * full-screen image is shown and, after 2.5 s, the activity named by package_name and class_name
 * starts and this one finishes. If not, a layout with a button is shown that copies an APK out of
 * assets and opens the system installer. onRestart repeats the check, so coming back from the
 * installer moves on to the launch.
 */
package com.fennonex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garnorio.lionbarsdk.TCAgent;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Constants;
import com.garnorio.lionbarsdk.utils.IoUtils;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.ConfigVo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Welcome extends Activity {
	
	/**
	 * Target of runstart; if the activity cannot be started, startActivity(String[]) catches the
	 * error and this screen stays open.
	 */
	public static String class_name = "com.dorverel.app.DHXActivity";
	public static String package_name = "com.talredor.mm";
	/**
	 * getPath resolves these placeholders, e.g. "$$Da/$$pack/" becomes "/data/data/<this
	 * package>/".
	 */
	private String save_file_name = "$$Da/$$pack/";
	private String save_file_name2 = "$$Da/$$pack/";
	private String delete_file_name = "$$Sd/$$pack/";
	private boolean save_flag = true;
	private boolean delete_flag = true;
	/**
	 * When true, a second asset zip is also unpacked into save_file_name2.
	 */
	private boolean two_file = false;
	Handler mhandler = new Handler();
	
	private LionBarManage mLionBarManage;
	/**
	 * Stays null if getConfig returns nothing; both button handlers then ignore taps.
	 */
	private ConfigVo mConfigVo = null;
	
	// 获取配置信息
	private ConfigVo getConfigInfo() {
		return mLionBarManage.getConfig(getApplicationContext());		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);		
				
		//全屏
		this.getWindow().setFlags(		
		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		//隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);	

		// 创建LionBarManage管理对象
		mLionBarManage = new LionBarManage();
		mConfigVo = getConfigInfo();
		
		// Files are unpacked and the external folder deleted before judge can schedule the launch;
		// the no-title feature above is requested before any setContentView, which Android
		// requires.
		ccplaydata();
		delete_file();
		judge();
	}
	
	// 加载控件
	private View findView(String name) {
		// Resolves the id by name at runtime, so it returns null when the current layout has no
		// view with that id.
		return findViewById(Tools.findId(this, name, "id"));
	}
	
	// 显示欢迎界面
	public void judge() {
		// Whether the package is installed decides the screen: the image and automatic launch if
		// it is, the install prompt if not.
		boolean marketInstalled=Tools.checkApkExist(this, "com.garnorio.market");       
		if(marketInstalled)  {
			welcome();
		}else{          
			View view = LayoutInflater.from(getApplicationContext()).inflate(Tools.findId(getApplicationContext(), "lion_judge_gc", "layout"), null);
			setContentView(view);

			// 一键破解安装CC玩
			ImageButton one_but_crack = 			(ImageButton)findView("one_btn_crack");
			one_but_crack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps before the config is available do nothing.
					if (mConfigVo == null) return;
					// 安装CC玩
					installCCplay(
							Welcome.this, 
							// 从ConfigVo中获取配置的CC玩破解版包名+.apk
							mConfigVo.ccplayNameCrack + ".apk"
					);
					TCAgent.onEvent(Welcome.this, "一键破解安装客户端");
				}
			});
		}   

	}
	
	// 提取版本安装CCplay
	public void installCCplay(final Context mContext, final String apkName) {
		AsyncTask <Object, Object, String> task = new AsyncTask<Object, Object, String>() {
			private File apkFile;

			@Override
			protected void onPreExecute() {
				// Runs on the UI thread, so the toast appears only when the APK still has to be
				// copied.
				apkFile = new File(Constants.apkPath + "/" + apkName);
				if (!apkFile.exists()) {
					Toast.makeText(mContext, "请稍候...", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			protected String doInBackground(Object... params) {
				if (!apkFile.exists()) {
					// The APK is copied from assets only once and an existing file is reused; an
					// IOException returns null, which onPostExecute reports with a failure toast.
					try {
						IoUtils.copyStream(mContext.getApplicationContext().getAssets().open(apkName), new FileOutputStream(apkFile));
					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
				}
				return apkFile.getPath();
			}

			@Override
			protected void onPostExecute(String apkPath) {
				if (apkPath != null) {    
					Intent intent = new Intent(Intent.ACTION_VIEW);    
					intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");    
					// NEW_TASK lets the install intent start even when mContext is not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
					mContext.startActivity(intent);    					
					
				} else {
					Toast.makeText(mContext, "安装失败，请重试", Toast.LENGTH_SHORT).show();
				}
			}

		};
		task.execute();
	}
	
	// 设置欢迎界面
	public void welcome(){
		RelativeLayout mLayout = new RelativeLayout(this);       
		ImageView imageView = new ImageView(this);
		// Landscape and undefined orientations use the image ending in _2; portrait uses the one
		// ending in _1.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			imageView.setImageBitmap(getImageFromAssetsFile("ccplay.com.cn_bg_2"));
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏    
			imageView.setImageBitmap(getImageFromAssetsFile("ccplay.com.cn_bg_1"));
		}else{
			imageView.setImageBitmap(getImageFromAssetsFile("ccplay.com.cn_bg_2"));
		}
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setId(1001);
		RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// -1 is RelativeLayout.TRUE, so the image is centred.
		LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		imageView.setLayoutParams(LayoutParams);
		mLayout.addView(imageView);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TCAgent.onEvent(Welcome.this, "Loading界面打开网页");
				Uri myBlogUri = Uri.parse("http://gamestore.example/");
				Intent it = new Intent(Intent.ACTION_VIEW,myBlogUri);
				startActivity(it);
			} 	
		});
		setContentView(mLayout);      
 		// The launch is scheduled here, so a tap that opens the browser does not cancel the
 		// delayed launch.
 		runstart();
	}
	
	// 设置重启
	@Override
	protected void onRestart() {  
		super.onRestart();  
		boolean marketInstalled=Tools.checkApkExist(this, "com.garnorio.market"); 
		if (marketInstalled) {
			// Looked up in whatever layout is showing, which may not contain the button, so it can
			// be null here.
			ImageButton one_but_crack = 			(ImageButton)findView("one_btn_crack");
			if (one_but_crack != null) {
				one_but_crack.setPressed(true);
			}
			View view = LayoutInflater.from(getApplicationContext()).inflate(Tools.findId(getApplicationContext(), "lion_judge_gc_finish", "layout"), null);
			setContentView(view);
			// 显示等待对话框
			ProgressDialog pd = ProgressDialog.show(this, null, "正在载入游戏，请稍后...");
			pd.show();
			runstart();
		}else{
			View view = LayoutInflater.from(getApplicationContext()).inflate(Tools.findId(getApplicationContext(), "lion_judge_gc", "layout"), null);
			setContentView(view);

			// 一键破解安装CC玩
			ImageButton one_but_crack = 			(ImageButton)findView("one_btn_crack");
			one_but_crack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mConfigVo == null) return;
					// 安装CC玩
					installCCplay(
							Welcome.this, 
							// 从ConfigVo中获取配置的CC玩破解版包名+.apk
							mConfigVo.ccplayNameCrack + ".apk"
					);
					TCAgent.onEvent(Welcome.this, "一键破解安装客户端");
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the TCAgent call in onResume for session tracking.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	// 获取图片
	private Bitmap getImageFromAssetsFile(String fileName) { 
		// Returns null when the asset cannot be opened or decoded; setImageBitmap then shows
		// nothing.
		Bitmap image = null; 
		AssetManager am = getResources().getAssets(); 
		try {
			InputStream is = am.open(fileName);    
			image = BitmapFactory.decodeStream(is); 
			is.close(); 
		} 
		catch (IOException e) { 
			e.printStackTrace(); 
		}  
		return image; 
	}

	// 设置自动启动时间
	public void runstart() {
		// Delays the launch by 2500 ms on this activity's main-thread handler.
		mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				String []args;
				args = new String[] {package_name, class_name};
				startActivity(args);
			}
		} ,2500);
	}

	// 自动启动游戏
	private void startActivity(String args[]){
		Intent intent = new Intent();
		try{
			// Starts the activity explicitly by package and class; finish runs only after a
			// successful start, because any exception jumps to the catch.
			intent.setComponent(new ComponentName(args[0], args[1]));
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			Welcome.this.finish();
		}
		catch(Exception ex){ex.printStackTrace();}
	}
	
	// 替换路径中的占位符
	public String getPath(String path) {
		// Each placeholder is replaced wherever it occurs, e.g. "$$Sd/$$pack/" becomes "<external
		// storage root>/<package>/".
		path = path.replace("$$Da", "/data/data");
		path = path.replace("$$Sd",Environment.getExternalStorageDirectory().toString());
		path = path.replace("$$pack", this.getPackageName());
		return path;
	}

	// 解压资源中的数据包
	private void copyfile(String path, String name)
	{
		AssetManager am = this.getAssets();
		String PATH = getPath(path); 

		File destDir = new File(PATH);
		if(!destDir.exists()){
			destDir.mkdirs();
		}
		try
		{
			// Entry names are appended to PATH unchanged, so nested entries land in matching
			// subfolders.
			InputStream in  = am.open(name);
			ZipInputStream inzip = new ZipInputStream(in);
			try
			{
				ZipEntry ze;
				while ((ze = inzip.getNextEntry()) != null) 
				{
					File newFile = new File(PATH+ze.getName());
					if(ze.isDirectory()){
						if(!newFile.exists()){
							newFile.mkdirs();
						}
					}else{
						// Existing files are never overwritten, so after the first run the archive
						// is only scanned, not rewritten.
						if(!newFile.exists()){
							final int BUFFER = 2048; 
							byte[] buffer = new byte[BUFFER];

							// Parent folders are created because an archive can hold file entries
							// without separate directory entries.
							File ff = new File(newFile.getParent());
							if(!ff.exists()) ff.mkdirs();

							BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(newFile), BUFFER); 
							int leng;
							// Copies in 2048-byte chunks until read returns -1, the end of the
							// current entry.
							while ((leng = inzip.read(buffer, 0, BUFFER)) != -1) {
								os.write(buffer, 0, leng); 
							} 
							os.flush(); 
							os.close(); 
						}
					}
				}
				// An error while reading entries stops the rest of the archive but keeps the files
				// already written.
				inzip.close(); 
			}
			catch (Exception e) {                       
				e.printStackTrace();  
			}

		}
		catch (Exception e) {                   
			e.printStackTrace();  
		}
	} 

	// 抽取CC玩
	private void ccplaydata() {
		// Both flags are fixed in this class, save_flag true and two_file false, so only the first
		// archive is unpacked.
		if (save_flag){
			copyfile(this.save_file_name, "ccplay.com.cn");
			if (two_file) {
				copyfile(this.save_file_name2, "ccplay.com.cn2");
			}
		}
	}

	// 删除程序
	public void delete_file() {
		if (delete_flag){
			// Resolves to the folder named after the package on external storage.
			String path = getPath(this.delete_file_name);
			File file = new File(path);
			if (file.exists()) 
				delete(file);	
		}
	}

	// 递归删除程序
	public static void delete(File file) {
		// A file is deleted directly; a directory is emptied depth-first and then removed, since a
		// non-empty directory cannot be deleted.
		if (file.isFile()) {
			file.delete();
			return;
		}    
		if(file.isDirectory()){
			File[] childFiles = file.listFiles();
			// listFiles returns null when the directory cannot be read; the delete is still
			// attempted.
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}    
			for (int i = 0; i < childFiles.length; i++) {
				delete(childFiles[i]);
			}   
			file.delete();
		}  
	}

}

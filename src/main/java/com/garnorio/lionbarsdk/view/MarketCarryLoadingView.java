/*
 * Overlays either a loading indicator or a failure view with a retry button on its content.
 * onFinishInflate inflates both views, adds them and starts in the loading state. loadStart,
 * loadSucceed and loadFailure then switch between showing the indicator, neither view, or the
 * error view. Retry goes back to loading and asks the registered ReLoadListener to fetch again.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garnorio.lionbarsdk.utils.Tools;

/**
 * 检测网络状态时候的提示
 * 
 * 
 */
public class MarketCarryLoadingView extends FrameLayout implements View.OnClickListener {


    private View btnRest;
    private View loadView;
    private View errorView;
    private Context mContext;
    private ReLoadListener mReLoadListener;
     

    public MarketCarryLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());

        // Both are inflated without attaching so that addView below can add them; the error view
        // is added second and so is drawn above the loading view.
        loadView = mLayoutInflater.inflate(Tools.findId(mContext,"lion_loading_indicator","layout"), this, false);
        errorView = mLayoutInflater.inflate(Tools.findId(mContext,"lion_loading_failure","layout"), this, false);
       
        btnRest = errorView.findViewById(Tools.findId(mContext,"lion_error_retrybtn","id"));
        if (btnRest != null) {
            btnRest.setOnClickListener(this);
        }
        
        addView(loadView);
        addView(errorView);
        loadStart();
        
    }

    @Override
    public void onClick(View v) {
        if (v == btnRest) {
            loadStart();
            // Without a listener, a retry only resets the view to the loading state.
            if(mReLoadListener!=null){
            	mReLoadListener.reLoad();
            }
        } 
    }

    /**
     * 加载失败
     */
    public void loadFailure() {
        // Failure is shown only while the indicator is visible, so calling loadFailure after
        // loadSucceed leaves both views hidden.
        if (loadView.getVisibility() == View.VISIBLE) {
            loadView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
           
        }
    }

    /**
     * 加载成功
     */
    public void loadSucceed() {
        loadView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }
    /**
     * 加载开始
     */
    public void loadStart(){
    	loadView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }
    
    public interface ReLoadListener{
        void reLoad();
    }
    
    /**
     * 重新加载数据回调接口
     */
    public void setReloadListener(ReLoadListener listener){
    	mReLoadListener = listener;
    }

}

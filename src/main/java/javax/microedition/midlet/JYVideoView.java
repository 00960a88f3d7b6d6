/*
 * Shows a start-up video full screen, then hands off to the game activity. initVideo must run
 * first: it reuses the file dir/videoName if it exists, or else joins numbered asset fragments
 * into it, and stores the absolute path in a static field. startVideo then opens this activity
 * with that path as the "video_name" extra. Playback ending, a touch release or a failure to
 * create the player all go through onCompletion, which sets the static played flag, starts the
 * game and finishes this activity.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JYVideoView extends Activity implements MediaPlayer.OnCompletionListener {

    RelativeLayout m_videoLayout;
    VideoView m_videoView;
    /**
     * Null when initVideo got a blank argument, found no fragment or hit an IOException;
     * canPlayVideo reports whether it is set.
     */
    private static String s_logoVideoFilePath = null;
    /**
     * Fragment indices 0 through 9 are tried, so at most ten assets are joined.
     */
    public static int MAX_VIDEO_FILE_FRAG = 10;
    private static boolean s_hasPlayed = false;

    public static boolean canPlayVideo() {
        return s_logoVideoFilePath != null;
    }

    public static boolean hasPlayedVideo() {
        return s_hasPlayed;
    }
    
    /**
     * Any null or whitespace-only argument clears the path. Fragments are named
     * prefix+index+suffix: prefix "logo" with suffix ".mp4" gives logo0.mp4, logo1.mp4 and so on.
     */
    public static void initVideo(Context ctx,String videoFilePrefix,String videoFileSuffix,String dir,String videoName) {
    	if (videoFilePrefix == null || videoFilePrefix.trim().equals("") 
    			|| videoFileSuffix == null || videoFileSuffix.trim().equals("") 
    			|| dir == null || dir.trim().equals("")
    			|| videoName == null || videoName.trim().equals("")) {
    		s_logoVideoFilePath = null;
    		return ;
    	}

    	//1. check existed
    	String targetVidofFilePath = dir + "/" + videoName;
    	File videoFile = new File(targetVidofFilePath);
    	File dirFile = null;
    	// Existence alone decides reuse; the file's content and size are not checked.
    	if (videoFile.exists() == true) {
    		s_logoVideoFilePath = videoFile.getAbsolutePath();
    		return;
    	}
    	
		try {
			dirFile = new File(dir);
			// The result of mkdirs is ignored; if the directory is missing, createNewFile throws
			// an IOException and the catch clears the path.
			dirFile.mkdirs();
			
			FileOutputStream fos = null;
			InputStream[] ins = new InputStream[MAX_VIDEO_FILE_FRAG];
			
			// join the asset fragments <prefix><i><suffix> into one video file
			for (int i = 0; i < MAX_VIDEO_FILE_FRAG; ++i) {
				try {
					ins[i] = ctx.getAssets().open(videoFilePrefix + i + videoFileSuffix);
				}catch(Exception e) {
					Log.e("Warning", "no more video frag file " + i);
					// The first missing index ends the join, so fragments after a gap are never
					// read.
					break;
				}
				
				// The output file is created only once a fragment opens, so a missing fragment 0
				// leaves no file behind.
				if (fos == null) {
					videoFile.createNewFile();
					fos = new FileOutputStream(videoFile);	
				}
			    int bytesRead =0;
			    int bufferSize = 128;
			    byte[] buffer = new byte[bufferSize];

			    // read from is to buffer
			    while((bytesRead = ins[i].read(buffer)) > 0){
			      fos.write(buffer, 0, bytesRead);
			    }
			    
				ins[i].close();				
			}
			
			// No fragment opened, so the path stays null and canPlayVideo returns false.
			if (fos == null) {
				s_logoVideoFilePath = null;
				return;
			}
			
			fos.close();
			
			s_logoVideoFilePath = videoFile.getAbsolutePath();
			
			//2 set file path
		} catch (IOException e) {
			e.printStackTrace();
			s_logoVideoFilePath = null;
		}
    	
    	
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playVideo(getIntent().getStringExtra("video_name"));
    }

    /**
     * An existing layout means the view was already built, so playback simply resumes. Otherwise a
     * VideoView is built that fills the parent, is centred and reports completion to this
     * activity.
     */
    private void playVideo(String videoPath) {
    	System.out.println("----------------- playVideo ----------------");
        if (m_videoLayout != null) {
            m_videoView.start();
            m_videoView.requestFocus();
            return;
        }
        
        m_videoLayout = new RelativeLayout(this);

        try {

            if (m_videoView != null) {
                m_videoView.start();
                m_videoView.requestFocus();
            } else {

                m_videoView = new VideoView(this);
                m_videoView.setOnCompletionListener(this);
                m_videoView.setVideoURI(Uri.parse(videoPath));
                m_videoView.start();
                m_videoView.requestFocus();

                LayoutParams lpf = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                lpf.addRule(RelativeLayout.CENTER_IN_PARENT);

                m_videoView.setLayoutParams(lpf);
            }
        } catch (Exception ex) {
            Log.e("MyVideoView", ex.getMessage(), ex);

            // 无法创建播放器时直接进入游戏
            if (m_videoView == null) {
                // onCompletion sets the played flag, launches the game and finishes this activity,
                // so no empty layout is shown.
                onCompletion(null);
                return;
            }

            // The view exists but failed while being set up, so playback stops and the view is
            // still attached below.
            m_videoView.stopPlayback();
        }

        // 隐藏标题
        // 获取全屏
        m_videoLayout.addView(m_videoView);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView adds content; Android throws if
        // this order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(m_videoLayout);
    }

    /**
     * Restarts playback after onPause; on the first resume the view was already started by
     * playVideo.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (m_videoView != null) {
            m_videoView.start();
            m_videoView.requestFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (m_videoView != null) {
            m_videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeVideo();
    }

    /**
     * Runs from onDestroy. Clearing both fields makes a later playVideo build a new layout and
     * view.
     */
    public void closeVideo() {
        m_videoView.stopPlayback();
        m_videoView = null;
        m_videoLayout = null;
    }

    public static void setPlayedVideo(boolean value) {
        s_hasPlayed = value;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // until here the video is done
        // play the 实际游戏开始画面

        setPlayedVideo(true);
        startGame();
    }

    /**
     * The game activity is loaded by class name. finish runs even when that class is not found, so
     * this screen closes either way.
     */
    private void startGame() {
        Class extGameClass = null;

        try {
            extGameClass = Class.forName("com.dorverel.app.DHXActivity");
            Intent intent = new Intent(this, extGameClass);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("NULL", "not found Game Activity class");
        }
        finish();
        System.out.println("============== START  GAME ===================");
    }

    /**
     * Sends whatever path initVideo stored, which is null if it has not succeeded. Exceptions from
     * startActivity are printed and swallowed.
     */
    public static void startVideo(Context c) {
        try {
            Intent intent = new Intent(c, JYVideoView.class);
            intent.putExtra("video_name", s_logoVideoFilePath);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            m_videoView.stopPlayback();
            onCompletion(null);
        }
        return true;
    }

}

/*
 * Drives Android text-to-speech in steps: startEngine launches the system voice-data check with
 * request code 110, the host passes the result back to onActivityResult, and only a passing result
 * creates the TextToSpeech instance. Until then speak and stop return -1. Once the engine reports
 * a successful init, each finished utterance id is handed on through SpeechHolder.handler. A
 * failed data check shows a dialog that can open the installer for voice data.
 */
package com.evrovan.speech.tts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.evrovan.speech.SpeechHolder;

import java.util.HashMap;

/**
 * 语音类
 */
public class TtsEngine implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener
{
	private TextToSpeech tts;
	private AudioManager audioManager;
	Activity activity;
	/**
	 * True until the first data check runs; startEngine clears it, and openSettings sets it again
	 * when the settings screen cannot be opened, so the next startEngine repeats the check.
	 */
	private boolean needsDataCheck = true;
	private boolean dataChecked = false;
	private boolean stopped = false;
	private float speechRate = 1.0f;
	
	public TtsEngine(Activity act){
		activity = act;
		audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
	}
	
	/**
	 * 初始化朗读Engine
	 */
	public void startEngine(){
		if (needsDataCheck) {
            checkTtsData();
            needsDataCheck = false;
        }
	}
	
	/**
	 * 显示语音设置并打开
	 */
	public void openSettings(){
		needsDataCheck = !openTtsSettings();
	}
	
	/**
	 * 语音播报完毕事件
	 */
	@Override
	public void onUtteranceCompleted(String utteranceId)
	{
		// This callback comes from the speech engine rather than the UI thread, so the id is
		// passed to the handler instead of straight to the listener.
		SpeechHolder.handler.notifyFinish(utteranceId);
	}

	@Override
	public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The completion listener is attached only after a successful init; on any other
            // status no finish notifications are delivered.
            tts.setOnUtteranceCompletedListener(this);
        }
	}
	
	/**
	 * 检查语音库是否安装
	 * @return
	 */
	private boolean checkTtsData() {
        try {
            Intent intent = new Intent();
            intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // 110 is the request code that onActivityResult matches; if no activity can run the
            // check, false is returned and nothing else happens.
            activity.startActivityForResult(intent, 110);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
    
	/**
	 * 语音检查返回结果
	 * @param requestCode
	 */
    public void onActivityResult(int requestCode, int resultCode) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case 110:
                switch (resultCode) {
                    case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
                    case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
                    case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
                        showDataErrorDialog();
                        break;
                    case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
                        // A second pass replaces the engine: the old one is stopped and shut down
                        // before the new one is created, so two instances are not left running
                        // together.
                        if (tts != null) {
                        	stop();
                            releaseTts();
                        }
                        
                        tts = new TextToSpeech(activity, this);
                        break;
                    default:
                        break;
                }
        }
    }
	
	/**
	 * 显示错误对话框
	 */
	private void showDataErrorDialog() {
        new AlertDialog.Builder(activity)
            .setTitle("TTS引擎数据错误")
            .setMessage("是否尝试重装TTS引擎数据到设备上？")
            .setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        	Intent installIntent = new Intent();
                            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                            activity.startActivity(installIntent);
                        }
                    })
            .setNegativeButton("否", null)
            .show();
    }
	
	/**
	 * 打开语音设置界面
	 * @return
	 */
	private boolean openTtsSettings() {
        try {
            activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            return true;
        } catch (ActivityNotFoundException e) {
        	return false;
        }
    }
	
	/**
	 * 释放语音TTS
	 */
	private void releaseTts() {
        if (tts != null) {
            tts.shutdown();
        }
    }
	
	/**
	 * 开始朗读语音
	 * @param text
	 * @return
	 */
	public int speak(String text, String utteranceId){
		if (tts == null) {
            return -1;
        }
		
		stopped = false;

		HashMap<String, String> params = new HashMap<String, String>();  
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        
        // QUEUE_FLUSH drops whatever is still queued or playing, so each call replaces the
        // previous text; the utterance id travels in the params map and comes back in
        // onUtteranceCompleted.
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
	}
	
	/**
	 * 停止朗读
	 * @return
	 */
	public int stop()
	{
		stopped = true;
		if (tts == null) {
            return -1;
        }
		
		return tts.stop();
	}
}

/*
 * Static front for text-to-speech: StartTTS creates one TtsEngine for the first activity passed
 * and starts its data check, and every later call goes to that single engine. Play, Stop,
 * TTSSettings and TTSActivityResult do nothing until StartTTS has run; the finish listener is
 * stored in SpeechHolder and can be set without an engine.
 */
package com.evrovan.speech;

import android.app.Activity;

import com.evrovan.speech.tts.TtsEngine;

/*
 * 语音接口类
 */
public class TTSInterface
{	
	private static TtsEngine engine = null;

	/**
	 * 启动语音播放
	 */
    public static void StartTTS(Activity act) {  
        // Later calls keep the engine built with the first activity; passing a different activity
        // does not replace it.
        if (TTSInterface.engine == null) {
            TTSInterface.engine = new TtsEngine(act);
        }
        
        TTSInterface.engine.startEngine();
	}
    /**
     * 开始朗读语音
     * @param voiceText
     */
    public static void Play(String voiceText, String ID){
    	if (TTSInterface.engine != null) {
            TTSInterface.engine.speak(voiceText, ID);
        }
    }
    
    /**
     * 停止朗读
     */
    public static void Stop(){
    	if (TTSInterface.engine != null) {
            TTSInterface.engine.stop();
        }
    }
    
    /**
     * 语音设置
     */
    public static void TTSSettings(){
    	if (TTSInterface.engine != null) {
            TTSInterface.engine.openSettings();
        }
    }
    
    /**
     * 语音设置返回值
     * @param requestCode
     */
    public static void TTSActivityResult(int requestCode, int resultCode){
    	if (TTSInterface.engine != null) {
            TTSInterface.engine.onActivityResult(requestCode, resultCode);
        }
    }
    
    /**
     * 朗读完毕反馈
     * @param listener
     */
    public static void SetOnFinishSpeech(OnFinishSpeech listener){
    	SpeechHolder.listener = listener;
    }
}

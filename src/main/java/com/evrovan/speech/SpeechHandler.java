package com.evrovan.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 异步处理朗读完毕消息类
 */
public class SpeechHandler extends Handler
{
	SpeechHandler() {
		// Finish callbacks reach the listener on the main thread, whichever thread reports them.
		super(Looper.getMainLooper());
	}

	/**
	 * 朗读完毕，把 id 交给主线程。
	 */
	public void notifyFinish(String utteranceId) {
		obtainMessage(0, utteranceId).sendToTarget();
	}

	@Override
    public void handleMessage(Message msg) {
    	switch (msg.what)
    	{
    	// What 0 carries is the utterance id; a message of this kind with a null obj would throw.
    	case 0:
			// The listener is read when the message is handled, so one replaced in between gets
			// the callback.
			if (SpeechHolder.listener != null){
				SpeechHolder.listener.FinishSpeech(msg.obj.toString());
			}
			break;
    	default:
    		break;
    	}
    }
}

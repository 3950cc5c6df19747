package com.evrovan.speech;

import android.os.Handler;
import android.os.Message;

/**
 * 异步处理朗读完毕消息类
 */
class SpeechHandler extends Handler
{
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

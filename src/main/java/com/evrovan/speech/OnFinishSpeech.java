/*
 * Listener called with an utterance's id once speaking it has finished.
 */
package com.evrovan.speech;

/**
 * 朗读完毕监听。<BR>
 */
public interface OnFinishSpeech
{
    void FinishSpeech(String id);
}

/*
 * Global state: listener stays null until assigned, and the handler exists from class load.
 */
package com.evrovan.speech;

/**
 * 朗读完毕的监听器与处理它的 Handler，为所有引擎共用。<BR>
 */
public class SpeechHolder
{
    public static OnFinishSpeech listener = null;
    public static final SpeechHandler handler = new SpeechHandler();
}

package com.evrovan.bluetooth.model;

/**
 * Gives an item its texts: initPrimary in Chinese, initSecondary in English (see TypeUtil).
 */
public interface ItemInitializer {
    /**
     * In CodeItem both methods write title, so whichever runs last decides it.
     */
    void initPrimary();

    void initSecondary();
}

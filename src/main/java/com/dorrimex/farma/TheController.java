package com.dorrimex.farma;

/**
 * Callback for UI feedback: showing a toast and setting a spinning state.
 */
public interface TheController {

    void showToast(String text);
    void update(boolean mySpinning);
}

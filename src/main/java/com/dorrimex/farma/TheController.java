package com.dorrimex.farma;

/**
 * Callback for UI feedback: showing a toast and updating the premium state.
 */
public interface TheController {

    void showToast(String text);
    void update(boolean isPremium);
}

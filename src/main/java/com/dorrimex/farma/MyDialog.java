/*
 * Shows a yes/no alert about the premium version of the app, with the caller's message rendered as
 * HTML, and passes a "yes" answer to the given BillingManager.
 */
package com.dorrimex.farma;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class  MyDialog extends AppCompatDialogFragment {
    private String message;
    private BillingManager billingManager;

    /**
     * Both values are stored as given, and the dialog only reads them when it is built and
     * clicked. The message may contain HTML markup because it goes through Html.fromHtml.
     */
    public MyDialog(String message, BillingManager billingManager) {
        this.message = message;
        this.billingManager = billingManager;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Html.fromHtml("Премиум версия приложения"))
                .setMessage(Html.fromHtml(message))
        .setPositiveButton("Да", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If the manager already reports premium, "yes" consumes the "premium" product;
                // otherwise it starts an in-app purchase of it.
                if (billingManager.isPremium()) {
                    billingManager.consumeAsync("premium");
                } else billingManager.purchase("premium", "inapp");
            }
        })
        .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {}
        });

        return builder.create();
    }
}

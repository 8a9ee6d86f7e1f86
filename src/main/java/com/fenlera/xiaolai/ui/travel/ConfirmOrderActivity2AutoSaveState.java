/*
 * Saves and restores the activity's order type and product id through a Bundle, using matching
 * keys in both directions.
 */
package com.fenlera.xiaolai.ui.travel;

import android.os.Bundle;

public class ConfirmOrderActivity2AutoSaveState {

    static void onSaveInstanceState(ConfirmOrderActivity2 obj, Bundle outState){

        outState.putString("productId", obj.productId);

        outState.putInt("type", obj.type);
    }

    static void onRestoreInstanceState(ConfirmOrderActivity2 obj, Bundle savedState) {
        obj.productId = savedState.getString("productId");

        // A Bundle without "type" yields 0, which is ORDER_TYPE_TRAVEL.
        obj.type = savedState.getInt("type");
    }
}

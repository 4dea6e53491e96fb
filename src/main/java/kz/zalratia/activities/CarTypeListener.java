/*
 * Receives the car type picked in the single-choice dialog and shows its name and services text on
 * the carwash screen, reaching the views through the details callback's activity.
 */
package kz.zalratia.activities;

import kz.zalratia.dialogs.SingleChoiceCallback;

class CarTypeListener implements SingleChoiceCallback {
    final CarwashDetailsCallback parent;

    CarTypeListener(CarwashDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String cartypeName, String services) {
        parent.activity.cartypeView.setText(cartypeName);
        parent.activity.servicesView.setText(services);
    }
}

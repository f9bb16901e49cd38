// Stand-in for the host's clean-MVP presenter base: it is attached to its view (UI) and navigator
// while the page lives, and hears onAttach/onDetach around that time.
package com.jingdong.cleanmvp.presenter;

public class BasePresenter<UI> {
    private UI ui;
    private BaseNavigator navigator;

    public void attachUI(UI ui, BaseNavigator navigator) {
        this.ui = ui;
        this.navigator = navigator;
        onAttach();
    }

    public void detachUI() {
        onDetach();
        ui = null;
    }

    public UI getUI() {
        return ui;
    }

    public BaseNavigator getNavigator() {
        return navigator;
    }

    protected void onAttach() {
    }

    protected void onDetach() {
    }
}

// Stand-in for the host's clean-MVP interactor base: postEvent posts the event on the default
// EventBus, where presenters subscribe.
package com.jingdong.cleanmvp.presenter;

import de.greenrobot.event.EventBus;

public class BaseInteractor {
    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}

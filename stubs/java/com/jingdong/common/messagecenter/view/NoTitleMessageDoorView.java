// Stand-in for the host's message-centre button ("message door") placed in a title bar: a
// button holding an icon. Tapping it records the jump to the message centre (Calls
// "messageCenter") and tells the click listener. There is no message centre here, so no unread
// red dot is ever shown.
package com.jingdong.common.messagecenter.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jingdong.common.R;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;
import com.jingdong.stub.Calls;

public class NoTitleMessageDoorView extends FrameLayout {
    public static final String CLICK_MD_ELEMENT_NAME = "MessageDoor_Click";
    public static final String CLICK_MD_VAL_1_NEW = "1";

    public interface onMessageClickListener {
        void onMessageItemClick();
    }

    private final ImageView img;
    private onMessageClickListener listener;

    public NoTitleMessageDoorView(Context context) {
        super(context);
        FrameLayout btn = new FrameLayout(context);
        btn.setId(R.id.notitle_message_door_btn);
        addView(btn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        img = new ImageView(context);
        img.setId(R.id.notitle_message_door_img);
        btn.addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calls.record("messageCenter");
                if (listener != null) {
                    listener.onMessageItemClick();
                }
            }
        });
    }

    public void setMessageClickListener(onMessageClickListener listener) {
        this.listener = listener;
    }

    public void setMsgImgDrawable(String source, Drawable drawable) {
        img.setImageDrawable(drawable);
    }

    /** Asks the message centre for unread messages; there is none here, so the dot stays off. */
    public void getMessageDoorRedDot(HttpGroup httpGroup) {
    }
}

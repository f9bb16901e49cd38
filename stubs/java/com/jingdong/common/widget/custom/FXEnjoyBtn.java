// Stand-in for the host's "enjoy" (like) button: shows the count, a tap toggles the status
// (count +1 / -1) and tells the listener; hasChanged() says whether the status differs from the
// one it was given.
package com.jingdong.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FXEnjoyBtn extends AppCompatTextView {
    private EnjoyEntity entity;
    private int initialStatus;
    private IEnjoyClickListener listener;

    public FXEnjoyBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setData(EnjoyEntity entity, ToastEntity toast, IEnjoyClickListener listener) {
        this.entity = entity;
        this.initialStatus = entity.status;
        this.listener = listener;
        setSelected(entity.status == 1);
        setText(entity.countText);
    }

    private void toggle() {
        if (entity == null) {
            return;
        }
        int count;
        try {
            count = Integer.parseInt(entity.countText);
        } catch (NumberFormatException e) {
            count = 0;
        }
        entity.status = entity.status == 1 ? 0 : 1;
        count += entity.status == 1 ? 1 : -1;
        entity.countText = String.valueOf(Math.max(count, 0));
        setSelected(entity.status == 1);
        setText(entity.countText);
        if (listener != null) {
            listener.onStatusChange(entity.status, Math.max(count, 0));
        }
    }

    public boolean hasChanged() {
        return entity != null && entity.status != initialStatus;
    }

    public static class EnjoyEntity {
        int status;
        final String id;
        String countText;

        public EnjoyEntity(int status, String id, String countText) {
            this.status = status;
            this.id = id;
            this.countText = countText;
        }
    }

    public static class ToastEntity {
        public ToastEntity(boolean showEnjoyToast, boolean showCancelToast, String enjoyText, String cancelText,
                           boolean showEnjoyIcon, boolean showCancelIcon, String enjoyIcon, String cancelIcon) {
        }
    }

    public interface IEnjoyClickListener {
        void onStatusChange(int status, int count);
    }
}

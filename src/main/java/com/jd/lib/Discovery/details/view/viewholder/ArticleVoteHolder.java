/*
 * Shows a vote card with avatars, a slogan, a countdown to the vote's end, an optional icon and a
 * title, and makes the whole card open the vote's jump target. bind hides the card unless the
 * entity passes its checks, then fills the views held in VoteViews. VoteViews owns one
 * VoteCountdown, whose single timer is replaced on every bind; the timer updates the day, hour,
 * minute and second fields once a second and switches to the ended text when it stops. The bound
 * vote is kept in a package-visible field that VoteClickListener reads at click time.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.VoteEntity;
import com.jingdong.app.util.image.JDDisplayImageOptions;
import com.jingdong.app.util.image.display.JDRoundedBitmapDisplayer;
import com.jingdong.app.util.image.listener.JDSimpleImageLoadingListener;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文章投票内容
 */
public final class ArticleVoteHolder extends BaseFloorHolder {
    private final View rootView;
    private VoteViews views;
    /**
     * The last VoteEntity given to bind, assigned before the visibility checks, so it can also be
     * one whose card is hidden.
     */
    VoteEntity vote;
    /**
     * Rounds each avatar with a 19dp radius; one options object serves all three.
     */
    private final JDDisplayImageOptions displayOptions;

    public ArticleVoteHolder(View itemView, String pageName, Map<String, String> extraParams) {
        super(itemView, pageName, extraParams);
        this.rootView = itemView;

        this.views = new VoteViews(itemView);

        displayOptions = new JDDisplayImageOptions();
        displayOptions.displayer(new JDRoundedBitmapDisplayer(DPIUtil.dip2px(19)));
    }

    @Override
    public void bind(IFloorEntity floor) {
        // A floor that is not a VoteEntity leaves the card as it was.
        if (floor != null && floor instanceof VoteEntity) {
            vote = (VoteEntity) floor;
            // The card shows only when type is 1 and jump, id and name are all present.
            if (vote.type != 1 || vote.jump == null || TextUtils.isEmpty(vote.id) || TextUtils.isEmpty(vote.name)) {
                //不展示投票
                rootView.setVisibility(View.GONE);
                return;
            } else {
                rootView.setVisibility(View.VISIBLE);
            }


            List<String> profiles = vote.profileUrls;
            SimpleDraweeView[] avatarViews = new SimpleDraweeView[]{views.avatar1, views.avatar2, views.avatar3};


            // A null list becomes an empty one; a non-null list is the entity's own list and gets
            // padded in place.
            if (profiles == null) {
                profiles = new ArrayList<>();
            }
            // padding profileUrl list
            padProfileUrls(profiles);
            // Padding guarantees indexes 0 to 2 exist; urls beyond the third are ignored.
            for (int i = 0; i < 3; i++) {
                JDImageUtils.displayImage(profiles.get(i), avatarViews[i], displayOptions);
            }
            views.sloganText.setText(vote.slogan);

            // 显示倒计时或已结束
            if (views != null && vote != null) {
                long endTime = vote.endTime;
                long curTime = System.currentTimeMillis();
                // endTime is compared with the device clock in milliseconds; zero or less means
                // the vote has ended.
                long remainingMillis = endTime - curTime;

                // Stops any timer from an earlier bind, also when this vote has ended, so an old
                // timer never writes to the same views. cancelTimer briefly shows the ended state,
                // and the lines below overwrite it.
                views.countdown.cancelTimer();
                views.timeIngView.setVisibility(remainingMillis > 0 ? View.VISIBLE : View.GONE);
                views.timeEndText.setVisibility(remainingMillis > 0 ? View.GONE : View.VISIBLE);
                if (remainingMillis > 0) {
                    // Caps the countdown at 100 days, so the day field never shows more than 100.
                    if (remainingMillis > 100 * DateUtils.DAY_IN_MILLIS) {
                        remainingMillis = 100 * DateUtils.DAY_IN_MILLIS;
                    }
                    views.countdown.timer = new VoteCountdown.VoteCountdownTimer(remainingMillis, views);
                    // Fills the fields straight away with the full remaining time.
                    views.countdown.timer.updateDisplay(remainingMillis);
                    views.countdown.timer.start();
                }
            }

            LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) views.voteImage.getLayoutParams();
            // The icon starts at zero size with no margin so it takes no room;
            // VoteIconLoadingListener sizes it only after a successful load.
            imageLp.height = 0;
            imageLp.width = 0;
            imageLp.rightMargin = 0;
            views.voteImage.setLayoutParams(imageLp);

            JDImageUtils.displayImage(vote.icon, views.voteImage, new VoteIconLoadingListener());
            views.titleText.setText(vote.name);
            // The vote's type and id ride on the root view as tags.
            rootView.setTag(R.id.article_vote_type, vote.type);
            rootView.setTag(R.id.article_vote_id, vote.id);
            // A new listener is made on each bind; it reads vote from this holder when the card is
            // tapped.
            rootView.setOnClickListener(new VoteClickListener(this));
        }
    }

    /**
     * 不足3个头像，用""补齐
     *
     * @param profiles profilesUrl List
     */
    private static void padProfileUrls(final List<String> profiles) {
        // Adds "" until the list has three entries; a list that already has three or more is left
        // as is.
        while (profiles.size() < 3) {
            profiles.add("");
        }
    }

    /**
     * 投票相关组件封装
     */
    private static final class VoteViews {
        /**
         * Fields are found once in the constructor; the countdown updates the time fields
         * directly.
         */
        private SimpleDraweeView voteImage;
        private SimpleDraweeView avatar1;
        private SimpleDraweeView avatar2;
        private SimpleDraweeView avatar3;
        private TextView timeEndText;
        private TextView dayText;
        private TextView hourText;
        private TextView minuteText;
        private TextView secondText;
        private View timeIngView;
        private TextView titleText;
        private TextView sloganText;
        /**
         * Holds at most one running timer for these views.
         */
        private final VoteCountdown countdown;

        private VoteViews(View itemView) {
            voteImage = itemView.findViewById(R.id.vote_img);
            avatar1 = itemView.findViewById(R.id.vote_author_1);
            avatar2 = itemView.findViewById(R.id.vote_author_2);
            avatar3 = itemView.findViewById(R.id.vote_author_3);
            timeEndText = itemView.findViewById(R.id.vote_time_end);
            dayText = itemView.findViewById(R.id.vote_day);
            hourText = itemView.findViewById(R.id.vote_hour);
            minuteText = itemView.findViewById(R.id.vote_minute);
            secondText = itemView.findViewById(R.id.vote_second);
            titleText = itemView.findViewById(R.id.vote_title);
            timeIngView = itemView.findViewById(R.id.vote_time_ing);
            sloganText = itemView.findViewById(R.id.slogan);
            countdown = new VoteCountdown();
        }
    }

    // 投票倒计时
    private static final class VoteCountdown {
        /**
         * The running timer, or null when none runs.
         */
        private VoteCountdownTimer timer;

        /**
         * Shows the ended state, then stops and drops the timer; does nothing when no timer is
         * set.
         */
        private void cancelTimer() {
            if (timer != null) {
                timer.updateDisplay(0);
                timer.cancel();
                timer = null;
            }
        }

        private static final class VoteCountdownTimer extends CountDownTimer {

            /**
             * Unit lengths in milliseconds used to split the remaining time.
             */
            private final long minuteMillis;
            private final long hourMillis;
            private final long dayMillis;
            private final long maxMillis;
            private final VoteViews views;

            /**
             * @param millisInFuture    The number of millis in the future from the call
             *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
             *                          is called.
             * @param views             bucket for views to update
             */
            public VoteCountdownTimer(long millisInFuture, VoteViews views) {
                // Ticks once a second.
                super(millisInFuture, DateUtils.SECOND_IN_MILLIS);

                this.minuteMillis = DateUtils.MINUTE_IN_MILLIS;
                this.hourMillis = DateUtils.HOUR_IN_MILLIS;
                this.dayMillis = DateUtils.DAY_IN_MILLIS;
                this.maxMillis = 100 * DateUtils.DAY_IN_MILLIS;
                this.views = views;
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                updateDisplay(millisUntilFinished);
            }


            @Override
            public final void onFinish() {
                // Reaching the end goes through cancelTimer, so the ended text shows and the
                // countdown's timer field is cleared.
                if (views == null) {
                    return;
                }
                views.countdown.cancelTimer();
            }

            private void updateDisplay(long millisUntilFinished) {
                if (views == null) {
                    return;
                }

                // A positive remainder shows the running fields; zero shows the ended text.
                views.timeIngView.setVisibility(millisUntilFinished > 0 ? View.VISIBLE : View.GONE);
                views.timeEndText.setVisibility(millisUntilFinished > 0 ? View.GONE : View.VISIBLE);
                if (millisUntilFinished > 0) {
                    // Splits the remainder into whole days, hours, minutes and seconds, each at
                    // least two digits. Example: 90,061,000 ms is 1 day (86,400,000), leaving
                    // 3,661,000 for 1 hour, 61,000 for 1 minute and 1,000 for 1 second, shown 01
                    // 01 01 01.
                    int days = (int) (millisUntilFinished / dayMillis);
                    views.dayText.setText(String.format("%02d", days));
                    millisUntilFinished -= days * dayMillis;

                    int hours = (int) (millisUntilFinished / hourMillis);
                    views.hourText.setText(String.format("%02d", hours));
                    millisUntilFinished -= hours * hourMillis;

                    int minutes = (int) (millisUntilFinished / minuteMillis);
                    views.minuteText.setText(String.format("%02d", minutes));
                    millisUntilFinished -= minutes * minuteMillis;

                    int seconds = (int) (millisUntilFinished / DateUtils.SECOND_IN_MILLIS);
                    views.secondText.setText(String.format("%02d", seconds));
                }
            }
        }
    }


    /**
     * Grows the icon to 17dp square with a 5dp right margin once it loads; a failed load leaves
     * the zero size bind set.
     */
    private static final class VoteIconLoadingListener extends JDSimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (view != null) {
                LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) view.getLayoutParams();
                imageLp.width = DPIUtil.dip2px(17);
                imageLp.height = DPIUtil.dip2px(17);
                imageLp.rightMargin = DPIUtil.dip2px(5);
                view.setLayoutParams(imageLp);
            }
        }
    }
}

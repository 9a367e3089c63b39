/*
 * Shows the end-of-game dialogs with the player's level or score, and runs the ad flows that
 * follow them. Each show method builds an untitled dialog that the back button cannot dismiss,
 * registers this object as listener of the shared rewarded-video instance, and enables the watch
 * button only when no reward has been earned yet and a video is already loaded. The main button
 * loads an interstitial and finishes the host activity once that ad closes or fails to load. The
 * watch button dismisses the dialog and plays the rewarded video, whose reward callback sets the
 * flags that callers read through the getters. A closed or failed video ad triggers a new load, so
 * one can be ready for the next dialog.
 */
package com.tallaren.mathgame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class ViewDialog implements RewardedVideoAdListener{
 private Activity activity;
 AdView adView;
 InterstitialAd interstitialAd;
 /**
  * True once a reward has been granted. While it is true, both show methods take the branch with
  * the disabled watch button, so a second reward needs setWatchedVid(false) first.
  */
 private boolean watchedVid = false;
 /**
  * Set when the player leaves through the watch button and again on reward. Callers read it with
  * isClosed() and reset it with setClosed().
  */
 private boolean isClosed = false;
 /**
  * Starts true and only onRewarded sets it false, so isVideoCanceled() stays true when the video
  * was closed early or never shown.
  */
 private boolean videoCanceled = true;

 RewardedVideoAd mAd;
   /**
    * Tag written by the watch button just before the video is shown; onRewarded compares it to
    * decide whether to set the reward flags.
    */
   String action;

 private boolean isClicked = false;

 CountDownTimer timer1;
 int timeLeft;

    /**
     * Level-mode dialog: msg fills text_dialog, lvl is shown in bestScore, and the reward offered
     * is an extra life.
     */
    public void showDialog(final Activity activity, String msg, int lvl){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The rewarded video object is shared per context, so the listener is registered again on
        // every call to route its callbacks to this object.
        mAd = MobileAds.getRewardedVideoAdInstance(activity);
        mAd.setRewardedVideoAdListener(this);
        // Loading is asynchronous, so a request started here does not change the isLoaded() check
        // below; the watch offer appears only when an earlier load has already finished.
        if (!mAd.isLoaded())
        {
            loadRewardedVideoAd();
        }
        // With cancel disabled the two buttons are the only ways to leave the dialog.
        dialog.setCancelable(false);


        if (!watchedVid && mAd.isLoaded()) {
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);
            TextView txt = dialog.findViewById(R.id.bestScore);
            txt.setText(String.valueOf(lvl));
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setEnabled(true);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClicked = true;

                    // Disabled at once so repeated taps cannot start several interstitial loads,
                    // each of which would end the activity.
                    dialogButton.setEnabled(false);

                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Whether the interstitial fails to load or is closed after showing,
                            // the outcome is the same: the dialog goes away and the activity
                            // finishes.
                            dialog.dismiss();
                            activity.finish();

                        }

                        @Override
                        public void onAdLoaded() {
                            // Shown as soon as it loads, over the still-open dialog, which is
                            // dismissed only in onAdClosed.
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                            activity.finish();

                        }

                    });
                }
            });
            final Button watchButton = dialog.findViewById(R.id.watch_dialog);

            watchButton.setText("Watch Video \nFor Extra life");
            watchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog is dismissed before the video plays; the caller learns the result
                    // afterwards from isClosed(), isWatchedVid() and isVideoCanceled().
                    dialog.dismiss();
                    isClosed = true;
                    action = "Survival";
                    // Checked again because the loaded state can change between building the
                    // dialog and the tap; if nothing is loaded the dialog just closes with no
                    // video.
                    if (mAd.isLoaded())
                    mAd.show();
                }
            });
            dialog.show();
        }else {
            // Fallback when a reward was already earned or no video is loaded: same layout and
            // end-of-game button, but the watch button is disabled with a notice.
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);
            TextView txt = dialog.findViewById(R.id.bestScore);
            txt.setText(String.valueOf(lvl));
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setEnabled(true);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the offer branch, isClicked is not set here; otherwise the
                    // interstitial flow is identical.
                    dialogButton.setEnabled(false);

                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            dialog.dismiss();
                            activity.finish();

                        }

                        @Override
                        public void onAdLoaded() {
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                            activity.finish();

                        }

                    });

                }
            });
            final Button watchButton = dialog.findViewById(R.id.watch_dialog);

            watchButton.setText("No Videos\n Available");
            watchButton.setEnabled(false);

            dialog.show();

        }

    }
    /**
     * Score-mode twin of showDialog: highScore goes into bestScore and the reward offered is five
     * extra seconds; the branching and ad flow are the same.
     */
    public void showDialogScore(final Activity activity, String msg, int highScore){

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAd = MobileAds.getRewardedVideoAdInstance(activity);
        mAd.setRewardedVideoAdListener(this);
        if (!mAd.isLoaded())
        {
            loadRewardedVideoAd();
        }
        dialog.setCancelable(false);

        // Same test as in showDialog, so after one reward in either mode both dialogs show the
        // disabled watch button.
        if (!watchedVid && mAd.isLoaded()) {
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);

            TextView txt = dialog.findViewById(R.id.bestScore);
            txt.setText(String.valueOf(highScore));
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setEnabled(true);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClicked = true;
                    dialogButton.setEnabled(false);

                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            dialog.dismiss();
                            activity.finish();

                        }

                        @Override
                        public void onAdLoaded() {
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                            activity.finish();

                        }

                    });

                }
            });

            final Button watchButton = dialog.findViewById(R.id.watch_dialog);
            watchButton.setText("Watch Video \nFor Extra 5 Seconds");
            watchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    isClosed = true;
                    // Uses the same tag as the level dialog, so onRewarded cannot tell the two
                    // modes apart; the caller decides what the reward means.
                    action = "Survival";
                    if (mAd.isLoaded()){
                        mAd.show();
                    }
                }
            });

            dialog.show();

        }else {
            // Fallback as in showDialog: the end-of-game button still works, the watch button is
            // disabled.
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);

            TextView txt = dialog.findViewById(R.id.bestScore);
            txt.setText(String.valueOf(highScore));
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setEnabled(true);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogButton.setEnabled(false);

                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            dialog.dismiss();
                            activity.finish();

                        }

                        @Override
                        public void onAdLoaded() {
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                            activity.finish();

                        }

                    });
                }
            });
            final Button watchButton = dialog.findViewById(R.id.watch_dialog);

            watchButton.setText("No Videos\n Available");
            watchButton.setEnabled(false);

            dialog.show();

        }

    }

    /**
     * Lets the caller check after the video closes whether a reward was granted.
     */
    public boolean isWatchedVid() {
        return watchedVid;
    }

    public void setWatchedVid(boolean watchedVid) {
        this.watchedVid = watchedVid;
    }


    /**
     * Needs mAd already assigned by one of the show methods. It skips the request when a video is
     * already loaded, so repeated calls do not start a second load.
     */
    public void loadRewardedVideoAd() {
        if (!mAd.isLoaded())
        mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video as soon as one closes, so a later dialog can offer the watch
        // button again.
        loadRewardedVideoAd();
    }

    /**
     * True unless onRewarded ran, for example when the player closed the video before it granted
     * the reward.
     */
    public boolean isVideoCanceled() {
        return videoCanceled;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Both accepted tags set the same three flags; any other tag leaves them unchanged.
        if (action.equals("Survival")){
        watchedVid = true;
        isClosed = true;
        videoCanceled = false;
        }else if (action.equals("Normal")){
            watchedVid = true;
            isClosed = true;
            videoCanceled = false;
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load asks for a new one right away, through the same guarded load method.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    public boolean isClosed() {
        return isClosed;
    }

    /**
     * Callers reset the flag here after acting on it, so the next dialog's watch-button exit can
     * be detected again.
     */
    public void setClosed(boolean closed) {
        isClosed = closed;
    }
}

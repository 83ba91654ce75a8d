package mb.tianxundai.com.toptoken.uitl;

import android.content.Context;
import android.media.MediaPlayer;

import mb.tianxundai.com.toptoken.R;

public class SoundPlayer {

    /**
     * Plays the money sound once; where the device cannot play it, nothing is heard.
     */
    public static void playMoneySound(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.redmoney_audio);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}

/*
 * Declares listener contracts for playback end, item clicks, and a generic observer callback.
 */
package io.bravanor.android.mediaplayer;

public interface CallBacks {

    interface playerCallBack{
        void onPlayingEnd();
        /**
         * Position is a boxed Integer, so implementers should handle null.
         */
        void onItemClickOnItem(Integer position);
    }
    void callbackObserver(Object object);
}

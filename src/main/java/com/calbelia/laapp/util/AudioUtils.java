/*
 * Caches libGDX Sound and Music objects loaded from internal files, keyed by path, so repeated
 * requests for a path share one object until dispose. Callers get an object from createSound or
 * createMusic, then play, stop or delay it through the helpers. The caches are static and shared
 * with the static dispose, while the last-loaded references live on the single instance.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;
import java.util.Map;

// this class is created for making single access of sound or music
public class AudioUtils {

    public static final String TAG = AudioUtils.class.getName();

    private static AudioUtils ourInstance = new AudioUtils();

    public static AudioUtils getInstance() {
        return ourInstance;
    }

    private AudioUtils() {
    }

    /**
     * Set only when a path is loaded for the first time; a cache hit leaves it unchanged, and
     * dispose does not reset it, so it can still point at a disposed object.
     */
    Sound lastSound = null;
    Music lastMusic = null;

    private static Map<String, Music> musicMap = new HashMap<String, Music>();
    private static Map<String, Sound> soundMap = new HashMap<String, Sound>();

    public Sound createSound(String sound) {

        Sound single = null;
        // Example: a second call with "a.ogg" finds the cached Sound and returns it without
        // reading the file again.
        if (soundMap.get(sound) != null) {
            single = soundMap.get(sound);
        } else {
            single = Gdx.audio.newSound(Gdx.files.internal(sound));
            soundMap.put(sound, single);
            lastSound = single;
        }

        return single;

    }


    public Music createMusic(String music) {

        Music single = null;
        if (musicMap.get(music) != null) {
            single = musicMap.get(music);
        } else {
            single = Gdx.audio.newMusic(Gdx.files.internal(music));
            musicMap.put(music, single);
            lastMusic = single;
        }

        return single;

    }

    public void playMusic(Music music) {
        // Only GdxRuntimeException is caught and logged; other exceptions, such as one from a null
        // argument, propagate to the caller.
        try{
            music.play();
        }catch (GdxRuntimeException e){
            Gdx.app.log(TAG,"error in playing music");
        }
    }

    public void stopMusic(Music music) {
        music.stop();
    }

    public void playSound(Sound sound) {
        try{
        sound.play();}
        catch (GdxRuntimeException e){
            Gdx.app.log(TAG,"error in playing sound");
        }

    }

    /**
     * The delay is in seconds, as libGDX Timer uses; unlike playSound, an exception inside the
     * task is not caught here.
     */
    public void playSoundAfter(final Sound sound, float time) {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                sound.play();
            }
        },time);

    }

    public void stopSound(Sound sound) {
        sound.stop();
    }


    public Sound getLastSound() {
        return lastSound;
    }

    public Music getLastMusic() {
        return lastMusic;
    }

    /**
     * The maps are emptied, so a later create loads the file again.
     */
    public static void dispose(){
        // Objects are disposed before the maps are cleared, since after clearing this method could
        // no longer reach them to free their audio resources.
        for (Music music: musicMap.values()){
            music.dispose();

        }

        for (Sound sound: soundMap.values()){
            sound.dispose();

        }
        musicMap.clear();
        soundMap.clear();
    }


}

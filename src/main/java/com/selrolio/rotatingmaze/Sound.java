/*
 * A static wrapper around one SoundPool for short effects. initSounds must run first, because it
 * creates the pool and both maps. loadSounds or addSound then map game indexes to loaded sample
 * IDs. The play methods look up that sample and remember the stream ID that play returns, so
 * stopSound can stop it later. Both play methods skip playback while Av.isSoundOff is true, and
 * cleanup releases the pool.
 */
package com.selrolio.rotatingmaze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {
	private static Sound _instance;

	private static SoundPool mSoundPool;
	private static AudioManager  mAudioManager;
	private static Context mContext;
	private static HashMap<Integer, Integer> mSoundPoolMap;
	// Keys are the indexes passed to play; values are the stream IDs that their last play returned.
	private static HashMap<Integer, Integer> mStreamMap;

	/**
	 * The methods and fields are all static, so this instance carries no state of its own.
	 */
	public static synchronized Sound getInstance() {
		if (_instance == null)
			_instance = new Sound();
		return _instance;
	}

	@SuppressLint("UseSparseArrays")
	public static void initSounds(Context theContext) {
		mContext = theContext;
		// At most four streams play at once on the music stream; quality 0 is the default.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mStreamMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void addSound(int Index,int SoundID) {
		// Loading is asynchronous, so playing an index right after adding it may produce no sound.
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}

	public static void loadSounds() {
		mSoundPoolMap.put(1,mSoundPool.load(mContext, R.raw.sfx_select, 1));
		mSoundPoolMap.put(2,mSoundPool.load(mContext, R.raw.complete, 1));
		mSoundPoolMap.put(3,mSoundPool.load(mContext, R.raw.connect_1, 1));
		mSoundPoolMap.put(4,mSoundPool.load(mContext, R.raw.sfx_watersplash, 1));
	}

	public static void playSound(int index) {
		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The index must have been loaded first, or get returns null and unboxing throws
		// NullPointerException; priority 0, no loop, normal rate.
		if(!Av.isSoundOff)mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index),streamVolume, streamVolume, 0, 0, 1f));
	}

	public static void playLoopedSound(int index) {
		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Priority 1, loop count -1 (repeats until stopSound), and rate 0.5 for half speed.
		if(!Av.isSoundOff)mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index),streamVolume, streamVolume, 1, -1, 0.5f));
	}
	public static void stopSound(int index){
		// stop takes the stream ID that play returned; 0, for a sound not played yet, stops nothing.
		mSoundPool.stop(mStreamMap.containsKey(index) ? mStreamMap.get(index) : 0);
	}
	public static void cleanup(){
		
		mSoundPool.release();
		// After this, every play or stop call throws until initSounds runs again.
		mSoundPool = null;
		mSoundPoolMap.clear();
		mAudioManager.unloadSoundEffects();
		_instance = null;
		
	}
}

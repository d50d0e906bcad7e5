/*
 * Keeps every texture region and audio clip of the game in static fields, so any screen can reach
 * them without passing references around. load() reads one atlas image and cuts fixed pixel
 * rectangles out of it. Each of four genre loaders opens twelve clips, arranged as four colors
 * times three numbered slots, and a matching dispose method releases them. In three genres all
 * twelve clips are looping Music started at volume zero, so every layer runs from the same start
 * and is heard only once its volume is raised above zero; dubstep instead makes orange and red
 * one-shot Sound effects fired through playSound. A genre's fields are null until its loader runs,
 * and after its dispose method they still hold the released objects until the loader runs again.
 */
package com.obnetra.bandgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    /**
     * The only texture loaded here; every region below is a view into it, so disposing it would
     * leave all of them pointing at a released texture.
     */
    public static Texture Atlas;
    /**
     * Regions are assigned in load() and stay null until then; sizes are in atlas pixels, for
     * example main is the 480 by 800 block at the top-left corner.
     */
    public static TextureRegion main;
    /**
     * Each color has an Off region of 130 by 130 at x 505 and an On region of 134 by 138 at x 645,
     * next to it.
     */
    public static TextureRegion orangeOff;
    public static TextureRegion orangeOn;
    public static TextureRegion yellowOff;
    public static TextureRegion yellowOn;
    public static TextureRegion redOff;
    public static TextureRegion redOn;
    public static TextureRegion greenOff;
    public static TextureRegion greenOn;
    public static TextureRegion rock;
    public static TextureRegion electronic;
    public static TextureRegion acoustic;
    public static TextureRegion dubstep;
    public static TextureRegion arrow;
    public static TextureRegion guitar;
    public static TextureRegion drums;
    public static TextureRegion piano;
    public static TextureRegion bass;
    public static TextureRegion synth;
    public static TextureRegion synth2;
    public static TextureRegion acousticGuitar;
    public static TextureRegion mic;
    public static TextureRegion boom;
    public static TextureRegion grey;
    public static TextureRegion stars;
    public static TextureRegion dark;



    /**
     * Rock layers filled by loadRock: orange from guitar files, yellow from piano, red from bass
     * and green from drums, with the digit picking file 1, 2 or 3 of that color.
     */
    public static Music orange1;
    public static Music orange2;
    public static Music orange3;

    public static Music yellow1;
    public static Music yellow2;
    public static Music yellow3;

    public static Music red1;
    public static Music red2;
    public static Music red3;

    public static Music green1;
    public static Music green2;
    public static Music green3;

    /**
     * Electronic layers filled by loadElectronic; the b suffix keeps them apart from the rock
     * fields, so both sets can be held at once.
     */
    public static Music orange1b;
    public static Music orange2b;
    public static Music orange3b;

    public static Music yellow1b;
    public static Music yellow2b;
    public static Music yellow3b;

    public static Music red1b;
    public static Music red2b;
    public static Music red3b;

    public static Music green1b;
    public static Music green2b;
    public static Music green3b;

    /**
     * Acoustic layers filled by loadAcoustic, marked by the c suffix.
     */
    public static Music orange1c;
    public static Music orange2c;
    public static Music orange3c;

    public static Music yellow1c;
    public static Music yellow2c;
    public static Music yellow3c;

    public static Music red1c;
    public static Music red2c;
    public static Music red3c;

    public static Music green1c;
    public static Music green2c;
    public static Music green3c;

    /**
     * Dubstep orange and red are Sound rather than Music, so they are held in memory and play once
     * per playSound call instead of looping.
     */
    public static Sound orange1d;
    public static Sound orange2d;
    public static Sound orange3d;

    /**
     * Dubstep yellow and green are looping Music, handled like the other genres.
     */
    public static Music yellow1d;
    public static Music yellow2d;
    public static Music yellow3d;

    public static Sound red1d;
    public static Sound red2d;
    public static Sound red3d;

    public static Music green1d;
    public static Music green2d;
    public static Music green3d;


    /**
     * Resolves the path inside the packaged internal assets and creates a new texture on each
     * call; the caller owns the result and has to dispose it.
     */
    public static Texture loadTexture (String file) {
        return new Texture(Gdx.files.internal(file));
    }


    /**
     * Needs a live OpenGL context, since creating a Texture uploads pixels to the GPU, so it has
     * to run from create() or later on the render thread.
     */
    public static void load() {

        Atlas = loadTexture("atlas.png");
        // Linear filtering for both shrinking and enlarging smooths regions drawn at sizes other
        // than their atlas size, instead of showing blocky pixels.
        Atlas.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Each region is (x, y, width, height) from the atlas top-left; orangeOff, for example,
        // covers x 505 to 634 and y 20 to 149.
        main = new TextureRegion(Atlas, 0, 0, 480, 800);
        orangeOff = new TextureRegion(Atlas, 505, 20, 130, 130);
        // On regions are 4 pixels wider and 8 taller than the Off ones and start higher: orangeOn
        // covers y 15 to 152 against orangeOff's 20 to 149.
        orangeOn = new TextureRegion(Atlas, 645, 15, 134, 138);
        yellowOff = new TextureRegion(Atlas, 505, 155, 130, 130);
        yellowOn = new TextureRegion(Atlas, 645, 152, 134, 138);
        redOff = new TextureRegion(Atlas, 505, 290, 130, 130);
        redOn = new TextureRegion(Atlas, 645, 287, 134, 138);
        greenOff = new TextureRegion(Atlas, 505, 425, 130, 130);
        greenOn = new TextureRegion(Atlas, 645, 420, 134, 138);
        // The three genre tiles sit side by side at y 816, each 200 wide: rock at x 0, electronic
        // at 200, acoustic at 400; dubstep is cut separately at 186 by 181.
        rock = new TextureRegion(Atlas, 0, 816, 200, 200);
        electronic = new TextureRegion(Atlas, 200, 816, 200, 200);
        acoustic = new TextureRegion(Atlas, 400, 816, 200, 200);
        dubstep = new TextureRegion(Atlas, 616, 694, 186, 181);
        // The arrow and the instrument icons share the column at x 800, each starting where the
        // one above ends: arrow 0 to 49, bass 50 to 199, guitar 200 to 349, piano 350 to 449,
        // drums 450 to 599, synth 600 to 699, synth2 700 to 799.
        arrow = new TextureRegion(Atlas, 800, 0, 50, 50);
        bass = new TextureRegion(Atlas, 800, 50, 150, 150);
        guitar = new TextureRegion(Atlas, 800, 200, 150, 150);
        piano = new TextureRegion(Atlas, 800, 350, 150, 100);
        drums = new TextureRegion(Atlas, 800, 450, 150, 150);
        synth = new TextureRegion(Atlas, 800, 600, 148, 100);
        synth2 = new TextureRegion(Atlas, 800, 700, 150, 100);
        acousticGuitar = new TextureRegion(Atlas, 650, 570, 120, 120);
        mic = new TextureRegion(Atlas, 941, 618, 82, 82);
        boom = new TextureRegion(Atlas, 945, 716, 70, 70);
        grey = new TextureRegion(Atlas, 505, 600, 100, 98);
        stars = new TextureRegion(Atlas, 600, 870, 370, 155);
        dark = new TextureRegion(Atlas, 500, 700, 100, 100);


    }

    /**
     * Opens the twelve rock files, sets each to loop at volume zero, then starts them all; the
     * streams stay open until disposeRock.
     */
    public static void loadRock() {

        orange1 = Gdx.audio.newMusic(Gdx.files.internal("guitar1.ogg"));
        // Looping and muting before play means starting the clip makes no sound and it never stops
        // on its own.
        orange1.setLooping(true);
        orange1.setVolume(0);
        orange2 = Gdx.audio.newMusic(Gdx.files.internal("guitar2.ogg"));
        orange2.setLooping(true);
        orange2.setVolume(0);
        orange3 = Gdx.audio.newMusic(Gdx.files.internal("guitar3.ogg"));
        orange3.setLooping(true);
        orange3.setVolume(0);
        yellow1 = Gdx.audio.newMusic(Gdx.files.internal("piano1.ogg"));
        yellow1.setLooping(true);
        yellow1.setVolume(0);
        yellow2 = Gdx.audio.newMusic(Gdx.files.internal("piano2.ogg"));
        yellow2.setLooping(true);
        yellow2.setVolume(0);
        yellow3 = Gdx.audio.newMusic(Gdx.files.internal("piano3.ogg"));
        yellow3.setLooping(true);
        yellow3.setVolume(0);
        red1 = Gdx.audio.newMusic(Gdx.files.internal("bass1.ogg"));
        red1.setLooping(true);
        red1.setVolume(0);
        red2 = Gdx.audio.newMusic(Gdx.files.internal("bass2.ogg"));
        red2.setLooping(true);
        red2.setVolume(0);
        red3 = Gdx.audio.newMusic(Gdx.files.internal("bass3.ogg"));
        red3.setLooping(true);
        red3.setVolume(0);
        green1 = Gdx.audio.newMusic(Gdx.files.internal("drums1.ogg"));
        green1.setLooping(true);
        green1.setVolume(0);
        green2 = Gdx.audio.newMusic(Gdx.files.internal("drums2.ogg"));
        green2.setLooping(true);
        green2.setVolume(0);
        green3 = Gdx.audio.newMusic(Gdx.files.internal("drums3.ogg"));
        green3.setLooping(true);
        green3.setVolume(0);

        // All twelve are started only after every file is open, so the time spent opening a later
        // file does not push the starts apart.
        green1.play();
        green2.play();
        green3.play();
        red1.play();
        red2.play();
        red3.play();
        orange1.play();
        orange2.play();
        orange3.play();
        yellow1.play();
        yellow2.play();
        yellow3.play();

    }
    /**
     * Same pattern as loadRock with the electronic mp3 files, filling the b fields; pair it with
     * disposeElectronic.
     */
    public static void loadElectronic() {

        orange1b = Gdx.audio.newMusic(Gdx.files.internal("lead1.mp3"));
        orange1b.setLooping(true);
        orange1b.setVolume(0);
        orange2b = Gdx.audio.newMusic(Gdx.files.internal("lead2.mp3"));
        orange2b.setLooping(true);
        orange2b.setVolume(0);
        orange3b = Gdx.audio.newMusic(Gdx.files.internal("lead3.mp3"));
        orange3b.setLooping(true);
        orange3b.setVolume(0);
        yellow1b = Gdx.audio.newMusic(Gdx.files.internal("pad1.mp3"));
        yellow1b.setLooping(true);
        yellow1b.setVolume(0);
        yellow2b = Gdx.audio.newMusic(Gdx.files.internal("pad2.mp3"));
        yellow2b.setLooping(true);
        yellow2b.setVolume(0);
        yellow3b = Gdx.audio.newMusic(Gdx.files.internal("pad3.mp3"));
        yellow3b.setLooping(true);
        yellow3b.setVolume(0);
        red1b = Gdx.audio.newMusic(Gdx.files.internal("bassb1.mp3"));
        red1b.setLooping(true);
        red1b.setVolume(0);
        red2b = Gdx.audio.newMusic(Gdx.files.internal("bassb2.mp3"));
        red2b.setLooping(true);
        red2b.setVolume(0);
        red3b = Gdx.audio.newMusic(Gdx.files.internal("bassb3.mp3"));
        red3b.setLooping(true);
        red3b.setVolume(0);
        green1b = Gdx.audio.newMusic(Gdx.files.internal("drumsb1.mp3"));
        green1b.setLooping(true);
        green1b.setVolume(0);
        green2b = Gdx.audio.newMusic(Gdx.files.internal("drumsb2.mp3"));
        green2b.setLooping(true);
        green2b.setVolume(0);
        green3b = Gdx.audio.newMusic(Gdx.files.internal("drumsb3.mp3"));
        green3b.setLooping(true);
        green3b.setVolume(0);

        orange1b.play();
        orange2b.play();
        orange3b.play();
        yellow1b.play();
        yellow2b.play();
        yellow3b.play();
        red1b.play();
        red2b.play();
        red3b.play();
        green1b.play();
        green2b.play();
        green3b.play();

    }
    /**
     * Same pattern again for the acoustic files, filling the c fields; pair it with
     * disposeAcoustic.
     */
    public static void loadAcoustic() {

        orange1c = Gdx.audio.newMusic(Gdx.files.internal("lead1b.mp3"));
        orange1c.setLooping(true);
        orange1c.setVolume(0);
        orange2c = Gdx.audio.newMusic(Gdx.files.internal("lead2b.mp3"));
        orange2c.setLooping(true);
        orange2c.setVolume(0);
        orange3c = Gdx.audio.newMusic(Gdx.files.internal("lead3b.mp3"));
        orange3c.setLooping(true);
        orange3c.setVolume(0);
        yellow1c = Gdx.audio.newMusic(Gdx.files.internal("rhythm1.mp3"));
        yellow1c.setLooping(true);
        yellow1c.setVolume(0);
        yellow2c = Gdx.audio.newMusic(Gdx.files.internal("rhythm2.mp3"));
        yellow2c.setLooping(true);
        yellow2c.setVolume(0);
        yellow3c = Gdx.audio.newMusic(Gdx.files.internal("rhythm3.mp3"));
        yellow3c.setLooping(true);
        yellow3c.setVolume(0);
        red1c = Gdx.audio.newMusic(Gdx.files.internal("bass1c.mp3"));
        red1c.setLooping(true);
        red1c.setVolume(0);
        red2c = Gdx.audio.newMusic(Gdx.files.internal("bass2c.mp3"));
        red2c.setLooping(true);
        red2c.setVolume(0);
        red3c = Gdx.audio.newMusic(Gdx.files.internal("bass3c.mp3"));
        red3c.setLooping(true);
        red3c.setVolume(0);
        green1c = Gdx.audio.newMusic(Gdx.files.internal("drums1c.mp3"));
        green1c.setLooping(true);
        green1c.setVolume(0);
        green2c = Gdx.audio.newMusic(Gdx.files.internal("drums2c.mp3"));
        green2c.setLooping(true);
        green2c.setVolume(0);
        green3c = Gdx.audio.newMusic(Gdx.files.internal("drums3c.mp3"));
        green3c.setLooping(true);
        green3c.setVolume(0);

        orange1c.play();
        orange2c.play();
        orange3c.play();
        yellow1c.play();
        yellow2c.play();
        yellow3c.play();
        red1c.play();
        red2c.play();
        red3c.play();
        green1c.play();
        green2c.play();
        green3c.play();

    }

    /**
     * Loads the dubstep set: six looping Music layers muted and started like the other genres, and
     * six Sound effects that stay silent until passed to playSound.
     */
    public static void loadDubstep() {

        // Sound objects need no looping or volume setup here, since volume is given on each play
        // call.
        orange1d = Gdx.audio.newSound(Gdx.files.internal("boom1b.ogg"));
        orange2d = Gdx.audio.newSound(Gdx.files.internal("boom2b.ogg"));
        orange3d = Gdx.audio.newSound(Gdx.files.internal("boom3b.ogg"));
        yellow1d = Gdx.audio.newMusic(Gdx.files.internal("drum1b.ogg"));
        yellow1d.setLooping(true);
        yellow1d.setVolume(0);
        yellow2d = Gdx.audio.newMusic(Gdx.files.internal("drum2b.ogg"));
        yellow2d.setLooping(true);
        yellow2d.setVolume(0);
        yellow3d = Gdx.audio.newMusic(Gdx.files.internal("drum3b.ogg"));
        yellow3d.setLooping(true);
        yellow3d.setVolume(0);
        red1d = Gdx.audio.newSound(Gdx.files.internal("voice1b.ogg"));
        red2d = Gdx.audio.newSound(Gdx.files.internal("voice2b.ogg"));
        red3d = Gdx.audio.newSound(Gdx.files.internal("voice3b.ogg"));
        green1d = Gdx.audio.newMusic(Gdx.files.internal("wave1b.ogg"));
        green1d.setLooping(true);
        green1d.setVolume(0);
        green2d = Gdx.audio.newMusic(Gdx.files.internal("wave2b.ogg"));
        green2d.setLooping(true);
        green2d.setVolume(0);
        green3d = Gdx.audio.newMusic(Gdx.files.internal("wave3b.ogg"));
        green3d.setLooping(true);
        green3d.setVolume(0);

        // Only the Music layers are started; the Sound fields are not played here.
        yellow1d.play();
        yellow2d.play();
        yellow3d.play();
        green1d.play();
        green2d.play();
        green3d.play();
    }


    /**
     * Releases the twelve rock streams; loadRock must have run first, since every field is
     * dereferenced, and the fields must not be used again until loadRock runs.
     */
    public static void disposeRock() {
        orange1.dispose();
        orange2.dispose();
        orange3.dispose();
        yellow1.dispose();
        yellow2.dispose();
        yellow3.dispose();
        red1.dispose();
        red2.dispose();
        red3.dispose();
        green1.dispose();
        green2.dispose();
        green3.dispose();
    }

    public static void disposeElectronic() {
        orange1b.dispose();
        orange2b.dispose();
        orange3b.dispose();
        yellow1b.dispose();
        yellow2b.dispose();
        yellow3b.dispose();
        red1b.dispose();
        red2b.dispose();
        red3b.dispose();
        green1b.dispose();
        green2b.dispose();
        green3b.dispose();
    }

    public static void disposeAcoustic() {
        orange1c.dispose();
        orange2c.dispose();
        orange3c.dispose();
        yellow1c.dispose();
        yellow2c.dispose();
        yellow3c.dispose();
        red1c.dispose();
        red2c.dispose();
        red3c.dispose();
        green1c.dispose();
        green2c.dispose();
        green3c.dispose();
    }

    /**
     * Releases both the six Sound effects and the six Music layers of the dubstep set.
     */
    public static void disposeDubstep() {
        orange1d.dispose();
        orange2d.dispose();
        orange3d.dispose();
        yellow1d.dispose();
        yellow2d.dispose();
        yellow3d.dispose();
        red1d.dispose();
        red2d.dispose();
        red3d.dispose();
        green1d.dispose();
        green2d.dispose();
        green3d.dispose();
    }

    /**
     * Plays one instance at full volume, 1 on the 0 to 1 scale; the instance id the library
     * returns is dropped, so that playback cannot be adjusted on its own afterwards.
     */
    public static void playSound(Sound sound) {
        sound.play(1);
    }
}

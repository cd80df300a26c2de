/*
 * Draws one cat as a scene2d group. The cat bobs while standing, then tips over after a random
 * delay to show a randomly drawn ore with a pay label. An exit event on its parts after that fall
 * collects the ore, adds to the ore count and money, and checks achievements. The public code
 * field is the state every method shares: render() starts a fall only while it is LIVE, and each
 * MyRunnable sets it when an animation is built, then acts on it when the animation ends. The
 * group itself is never moved: ImageX and ImageY hold the cat's spot, and every part is placed at
 * an offset from them.
 */
package xmc.ui.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.mapp.MeowInfo;
import xmc.mapp.OreInfo;
import xmc.ui.MainScreen;
import xmc.ui.animation.ParticleAnimation;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.MainViewAbstract;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.SortByOre;
import xmc.ui.util.SoundUtil;

public class MeowActor extends AddGroupInterface implements MainViewAbstract {
    private TextureAtlas.AtlasRegion MeowTtBG;
    private TextureAtlas.AtlasRegion MeowTtFall;
    private Image OreBG;
    private Label OrePayNum;
    private Image SmileIcon;
    private Image image;
    private DaoImplFactory mDaoImplFactory;
    private MyAssetManager mMyAssetManager;
    private int MeowID = 0;
    public int OreID = 0;
    private int ImageX = 0;
    private int ImageY = 0;
    /**
     * Number of bob cycles. The 30 here is replaced in init and in StartScaleTo8 by a draw from
     * MinTime to MinTime+RunTime-1, that is 10000 to 19999.
     */
    private int repeatNum = 30;
    /**
     * State codes held in code and CurrentState. The value 2 has no name and falls to the default
     * branch in ChangeMeowBG.
     */
    private final int DIE = 0;
    private final int LIVE = 1;
    private final int SCALE_TO_8 = 3;
    private final int FALL = 4;
    private final int STAND = 5;
    private final int FALL_FINISH = 6;
    /**
     * MyRunnable's constructor writes this as soon as an animation is built, so a FALL or LIVE set
     * just before a runnable is made lasts only until then.
     */
    public int code = 0;
    /**
     * State recorded when the last runnable finished. The exit listener reads it, so collecting is
     * possible only after the fall's runnable has run.
     */
    private int CurrentState = 0;
    private int RunTime = 10000;
    private int MinTime = 10000;
    private final String MoneySingle = "+&";
    private ArrayList<OreInfo> CurrentMOreArray = null;
    /**
     * A fall is due IntervalTime plus 0 to IntervalNum-1 whole seconds after MeowTimeInit, so 10
     * to 55 seconds later.
     */
    private long IntervalTime = 10000;
    private int IntervalNum = 46;
    /**
     * Wall-clock ms at which render() tips the cat over. This first value is replaced by
     * MeowTimeInit during init.
     */
    public long FallTime = System.currentTimeMillis() + this.IntervalTime;
    /**
     * Index into getOreInfoList() for the ore whose icon is shown, refreshed whenever OreBG is
     * built. The collect code reads it, so it still names the shown ore after OreID is redrawn.
     */
    private int OreListID = 0;
    private MyRunnable mMyRunnable = null;
    /**
     * Exit is the only handler that does work: before the fall has finished it squats the cat, and
     * after the fall it collects the ore.
     */
    private InputListener mInputListener = new InputListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
        }

        @Override
        public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
            super.enter(event, x, y, pointer, fromActor);
        }

        @Override
        public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
            if (CurrentState != FALL_FINISH) {
                MeowSquat();
                super.exit(event, x, y, pointer, toActor);
            } else {
                MeowStand();
            }
        }
    };

    /**
     * Leaves ImageX and ImageY at 0, so the cat sits at the group's origin.
     */
    public MeowActor(int MEOW_ID) {
        this.MeowID = MEOW_ID;
        init();
    }

    public MeowActor(int MEOW_ID, int X, int Y) {
        this.MeowID = MEOW_ID;
        init();
        // init has built the image by now, so setPosition both moves it and stores the spot.
        setPosition(X, Y);
    }

    public MeowActor(int MEOW_ID, int[] Position) {
        this.MeowID = MEOW_ID;
        init();
        setPosition(Position[0], Position[1]);
        this.ImageX = Position[0];
        this.ImageY = Position[1];
    }

    /**
     * Sets the three fields with no checks. Unlike the String[] version it neither clamps FallTime
     * nor finishes a fall that is due, so a LIVE cat is left for render() to tip over.
     */
    public void setState(int code, int OreID, int FallTime) {
        this.code = code;
        this.OreID = OreID;
        this.FallTime = FallTime;
    }

    /**
     * Expects at least three numeric fields: state, ore id and fall time in ms. A shorter array
     * throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
     */
    public void setState(String[] state) {
        this.code = Integer.parseInt(state[0]);
        this.OreID = Integer.parseInt(state[1]);
        this.FallTime = Long.parseLong(state[2]);
        // MeowTimeInit never sets a time more than 55000 ms ahead (10000 + 45*1000), so anything
        // past 56000 is replaced with 6000, a time long past, which makes the cat due at once. For
        // example, a LIVE cat saved with a time two minutes ahead finishes its fall right below.
        if (this.FallTime > System.currentTimeMillis() + 56000) {
            this.FallTime = 6000L;
        }
        // A cat saved after its fall, or a LIVE or STAND cat whose time has passed, is shown
        // fallen straight away without sound or jump; every other code is left as set.
        if (this.code == FALL_FINISH) {
            FinishMeowFall();
        } else if ((this.code == LIVE || this.code == STAND) && System.currentTimeMillis() > this.FallTime) {
            FinishMeowFall();
        }
    }

    /**
     * Lifts the image 1000 units above its spot; SitDownMeow brings it back.
     */
    public void UpAction() {
        if (this.image != null) {
            this.image.setPosition(this.ImageX, this.ImageY + 1000);
        }
    }

    public void SitDownMeow() {
        if (this.image != null) {
            // A delay of 0, 1 or 2 whole seconds, so cats land at different times.
            int time = this.mDaoImplFactory.getRandom().nextInt(3);
            // While the image slides to its spot over 0.2 s, the scale deltas stretch it from
            // scale 1 to 0.8 by 3.4; after that it snaps back to 1 by 1.
            Action MoveAction = Actions.parallel(Actions.scaleBy(-0.2f, 2.4f, 0.2f), Actions.moveTo(this.ImageX, this.ImageY, 0.2f));
            this.image.addAction(Actions.delay(time, Actions.sequence(MoveAction, Actions.scaleTo(1.0f, 1.0f))));
        }
    }

    public void MeowSmileIconShow() {
        // A 1-in-3200 chance per call, and only while the state is LIVE or STAND.
        if ((this.code == LIVE || this.code == STAND) && 1 == this.mDaoImplFactory.getRandom().nextInt(3200)) {
            removeActor(this.SmileIcon);
            // Picks one of seven emotion regions, numbered 1 to 7. The old icon is removed first
            // so only one shows at a time.
            int randomNum = this.mDaoImplFactory.getRandom().nextInt(7) + 1;
            this.SmileIcon = MMUIViewUtil.CreateImage(this.SmileIcon, this.mMyAssetManager.MainfindRegion("Emotion_" + randomNum + "-hd"));
            this.SmileIcon.addAction(Actions.sequence(Actions.fadeIn(1.0f), Actions.fadeOut(1.0f)));
            this.SmileIcon.setPosition(this.ImageX, this.ImageY + 120);
            addActor(this.SmileIcon);
        }
    }

    /**
     * Order matters here. ChangeMeowBG runs while code is still 0, so its switch takes the default
     * branch and never touches image while it is null. OreBG is built for ore 0 before the first
     * real ore is drawn at the end.
     */
    public void init() {
        this.mMyAssetManager = MyAssetManager.getIntialize();
        this.OreID = 0;
        this.mDaoImplFactory = DaoImplFactory.getIntialize();
        this.repeatNum = this.mDaoImplFactory.getRandom().nextInt(this.RunTime) + this.MinTime;
        ChangeMeowBG(this.MeowID);
        UpDataOreArray(this.MeowID);
        this.OreBG = new Image(this.mMyAssetManager.OrefindRegion(MMUIViewUtil.getOreIconName(this.OreID)));
        // The map's value is used as an index into getOreInfoList(). A missing key returns null,
        // and unboxing that to int throws NullPointerException.
        this.OreListID = this.mDaoImplFactory.getOreIDSortMap().get(this.OreID);
        SetWidthHeight(this.OreBG, 85, 85);
        this.image = new Image(this.MeowTtBG);
        SetWidthHeight(this.image, 92, 116);
        // Placeholder label; each fall replaces it with one showing the ore's pay.
        this.OrePayNum = new Label("+&1", this.mDaoImplFactory.getLabelStyle());
        this.OrePayNum.setFontScale(1.0f);
        addActor(this.image);
        MeowTimeInit();
        this.OreID = OptionOre();
    }

    public void MeowTimeInit() {
        // Adds 0 to 45 extra seconds; for example, a draw of 12 puts the fall 22000 ms from now.
        int Tmp = this.mDaoImplFactory.getRandom().nextInt(this.IntervalNum) * 1000;
        this.FallTime = System.currentTimeMillis() + this.IntervalTime + Tmp;
    }

    /**
     * Checks the clock on each call instead of scheduling anything. Only LIVE falls, so a
     * squatting or collecting cat waits until its runnable calls StartScaleTo8.
     */
    public void render() {
        if (this.code == LIVE && System.currentTimeMillis() > this.FallTime) {
            MeowFall();
        }
    }

    /**
     * Rebuilds the ore pool from scratch. The cat's collectMax gives how many keys, 0 up to
     * collectMax-1, are looked up through getOreIDSortMap, and the list is then sorted with
     * SortByOre for OptionOre's walk. A collectMax of 0 leaves the pool empty, so OptionOre then
     * returns 0.
     */
    public void UpDataOreArray(int MeowID) {
        int OreNum = this.mDaoImplFactory.getMeowInfoList().get(MeowID).getCollectMax();
        this.CurrentMOreArray = new ArrayList<>();
        for (int i = 0; i < OreNum; i++) {
            int id = this.mDaoImplFactory.getOreIDSortMap().get(i);
            this.CurrentMOreArray.add(this.mDaoImplFactory.getOreInfoList().get(id));
        }
        Collections.sort(this.CurrentMOreArray, new SortByOre());
    }

    /**
     * Draws 0..9999 and returns the first ore, in the list's sorted order, whose getOrePor() is
     * above the draw. For example, with values 3000 then 6000 in that order, a draw of 4200 skips
     * the first ore and takes the second. If no value is above the draw, the result is 0.
     */
    public int OptionOre() {
        int randomNum = this.mDaoImplFactory.getRandom().nextInt(10000);
        Iterator<OreInfo> it = this.CurrentMOreArray.iterator();
        while (it.hasNext()) {
            OreInfo mOreInfo = it.next();
            if (randomNum < mOreInfo.getOrePor()) {
                return option(mOreInfo.getOreID());
            }
        }
        return 0;
    }

    /**
     * Ids 69, 70 and 71 are replaced by 0, so those ores are never the drawn ore.
     */
    private int option(int ID) {
        if (ID == 69 || ID == 70 || ID == 71) {
            return 0;
        }
        return ID;
    }

    /**
     * Swaps the cat's art and rebuilds its ore pool. The visible image is rebuilt only in LIVE or
     * SCALE_TO_8 (as a standing cat that bobs again) or in FALL_FINISH (as a fallen cat). In any
     * other state only the stored regions change, and they show the next time an image is built.
     */
    public void ChangeMeowBG(int MEOW_ID) {
        this.MeowID = MEOW_ID;
        Gdx.app.log(getClass().getName(), "meowID: " + MEOW_ID);
        this.MeowTtBG = MMUIViewUtil.getMeowBG(MEOW_ID);
        this.MeowTtFall = MMUIViewUtil.getMeowFall(MEOW_ID);
        UpDataOreArray(this.MeowID);
        switch (this.code) {
            case LIVE:
            case SCALE_TO_8:
                this.image.clearActions();
                removeActor(this.image);
                this.image = new Image(this.MeowTtBG);
                this.image.setPosition(this.ImageX, this.ImageY);
                SetWidthHeight(this.image, 92, 116);
                // StartScaleTo8 sets code to LIVE, so a cat caught mid-squat is live again.
                StartScaleTo8();
                addActor(this.image);
                return;
            case 2:
            case FALL:
            case STAND:
            default:
                return;
            case FALL_FINISH:
                this.image.clearActions();
                this.OreBG.clearActions();
                removeActor(this.image);
                this.image = new Image(this.MeowTtFall);
                SetWidthHeight(this.image, 145, 74);
                this.OreBG.setPosition(this.ImageX + 30, this.ImageY - 20);
                SetWidthHeight(this.OreBG, 85, 85);
                // MeowFall replays the fall, jump and sound included, and rebuilds both images
                // again, so the listener returns only when the jump ends.
                MeowFall();
                return;
        }
    }

    /**
     * Moves only the image, not the group. Later rebuilds place their parts from the stored spot:
     * the ore icon at +30,-20, the label at +20 and the fallen cat at -20.
     */
    public void setPosition(int X, int Y) {
        if (this.image != null) {
            this.image.setPosition(X, Y);
        }
        this.ImageX = X;
        this.ImageY = Y;
    }

    public void MeowRender() {
    }

    /**
     * Each cycle squashes the height to 0.9 and back in 0.12 s, so 10000 to 19999 cycles last
     * about 20 to 40 minutes.
     */
    public void StartScaleTo8() {
        this.code = LIVE;
        this.repeatNum = this.mDaoImplFactory.getRandom().nextInt(this.RunTime) + this.MinTime;
        this.image.addAction(Actions.sequence(Actions.repeat(this.repeatNum, Actions.sequence(Actions.scaleTo(1.0f, 0.9f, 0.06f), Actions.scaleTo(1.0f, 1.0f, 0.06f)))));
    }

    /**
     * Tips the standing cat over. It builds the icon of the drawn OreID and jumps it 120 up and
     * back in 0.44 s, and only then does the FALL_FINISH runnable put the listener back. The parts
     * built here carry no listener, so an exit during the jump does nothing.
     */
    public void MeowFall() {
        this.code = FALL;
        this.image.clearActions();
        this.OreBG.clearActions();
        this.OrePayNum.clearActions();
        removeActor(this.image);
        removeActor(this.OreBG);
        removeActor(this.OrePayNum);
        SoundUtil.getIntialize().playSound("btn.wav");
        this.OreBG = new Image(this.mMyAssetManager.OrefindRegion(MMUIViewUtil.getOreIconName(this.OreID)));
        this.OreListID = this.mDaoImplFactory.getOreIDSortMap().get(this.OreID);
        SetWidthHeight(this.OreBG, 85, 85);
        this.OreBG.setPosition(this.ImageX + 30, this.ImageY - 20);
        Action mOreActi = Actions.sequence(Actions.moveBy(0.0f, 120.0f, 0.24f), Actions.moveBy(0.0f, -120.0f, 0.2f));
        // Making this runnable sets code to FALL_FINISH at once, overriding the FALL set above.
        this.mMyRunnable = new MyRunnable(FALL_FINISH);
        this.OreBG.addAction(Actions.sequence(mOreActi, Actions.run(this.mMyRunnable)));
        this.image.addAction(Actions.sequence(Actions.rotateBy(50.0f, 0.2f)));
        AddListener(null);
        // The label shows half the ore's getOrePay() by shifting right one bit; for example, a pay
        // of 25 shows 12. Standplay adds this same halved value as money.
        this.OrePayNum = new Label(MoneySingle + (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOrePay() >> 1), this.mDaoImplFactory.getNumStyle());
        this.OrePayNum.setPosition(this.ImageX + 20, this.ImageY);
        this.OrePayNum.setFontScale(1.6f);
        // Hidden at once; MeowStand fades it in when the ore is collected.
        this.OrePayNum.addAction(Actions.fadeOut(0.1f));
        this.image = new Image(MMUIViewUtil.getMeowFall(this.MeowID));
        this.image.setPosition(this.ImageX - 20, this.ImageY);
        SetWidthHeight(this.image, 145, 74);
        // Removes any children still left, such as the smile icon, before the three new parts are
        // added.
        clear();
        addActor(this.image);
        addActor(this.OrePayNum);
        addActor(this.OreBG);
    }

    /**
     * Gives the same fallen result as MeowFall for a restored state, but with no sound, no
     * rotation, and a still 0.1 s wait instead of the jump before the listener returns.
     */
    public void FinishMeowFall() {
        this.code = FALL;
        this.image.clearActions();
        this.OreBG.clearActions();
        this.OrePayNum.clearActions();
        removeActor(this.image);
        removeActor(this.OreBG);
        removeActor(this.OrePayNum);
        this.OreBG = new Image(this.mMyAssetManager.OrefindRegion(MMUIViewUtil.getOreIconName(this.OreID)));
        this.OreListID = this.mDaoImplFactory.getOreIDSortMap().get(this.OreID);
        SetWidthHeight(this.OreBG, 85, 85);
        this.OreBG.setPosition(this.ImageX + 30, this.ImageY - 20);
        Action mOreActi = Actions.sequence(Actions.moveBy(0.0f, 0.0f, 0.1f));
        this.mMyRunnable = new MyRunnable(FALL_FINISH);
        this.OreBG.addAction(Actions.sequence(mOreActi, Actions.run(this.mMyRunnable)));
        this.image = new Image(MMUIViewUtil.getMeowFall(this.MeowID));
        AddListener(null);
        this.image.setPosition(this.ImageX - 20, this.ImageY);
        SetWidthHeight(this.image, 145, 74);
        this.OrePayNum = new Label(MoneySingle + (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOrePay() >> 1), this.mDaoImplFactory.getNumStyle());
        this.OrePayNum.setPosition(this.ImageX + 20, this.ImageY);
        this.OrePayNum.setFontScale(1.6f);
        this.OrePayNum.addAction(Actions.fadeOut(0.1f));
        clear();
        addActor(this.image);
        addActor(this.OrePayNum);
        addActor(this.OreBG);
    }

    /**
     * Collects the shown ore. The cat stands with a new fall time; over 0.5 s the ore icon flies
     * to the fixed point (24, MMUIViewUtil.OutHeight + 728) in the group's coordinates, and the
     * pay label rises 140 and fades. When the 0.4 s squash ends, the STAND runnable books the ore.
     */
    public void MeowStand() {
        this.code = LIVE;
        MeowTimeInit();
        this.image.clearActions();
        this.OreBG.clearActions();
        this.OrePayNum.clearActions();
        removeActor(this.image);
        removeActor(this.OreBG);
        removeActor(this.OrePayNum);
        clear();
        this.image = new Image(this.MeowTtBG);
        this.image.setPosition(this.ImageX, this.ImageY);
        SetWidthHeight(this.image, 92, 116);
        AddListener(this.mInputListener);
        SoundUtil.getIntialize().playSound("cashreg.mp3");
        Action mObj = Actions.scaleTo(1.0f, 0.7f, 0.4f);
        Action mOreActi = Actions.sequence(Actions.moveTo(24.0f, MMUIViewUtil.OutHeight + 728, 0.5f));
        // The STAND code set here replaces LIVE until the runnable's StartScaleTo8 sets LIVE
        // again, so render() cannot start a fall during the collect.
        this.mMyRunnable = new MyRunnable(STAND);
        mObj = Actions.sequence(mObj, Actions.run(this.mMyRunnable));
        this.image.addAction(mObj);
        this.OreBG.addAction(mOreActi);
        Action mLabelA = Actions.sequence(Actions.parallel(Actions.fadeIn(0.5f), Actions.moveBy(0.0f, 140.0f, 1.6f)), Actions.fadeOut(0.3f));
        this.OrePayNum.addAction(mLabelA);
        addActor(this.image);
        addActor(this.OreBG);
        addActor(this.OrePayNum);
    }

    /**
     * Squashes the cat and plays a meow. Until the squash ends, the SCALE_TO_8 code keeps render()
     * from starting a fall; the runnable then restores LIVE and the bob.
     */
    public void MeowSquat() {
        this.code = LIVE;
        this.image.clearActions();
        SoundUtil.getIntialize().playSound("meow.mp3");
        Action mObj = Actions.scaleTo(1.0f, 0.7f, 0.4f);
        this.mMyRunnable = new MyRunnable(SCALE_TO_8);
        mObj = Actions.sequence(mObj, Actions.run(this.mMyRunnable));
        this.image.addAction(mObj);
    }

    public void AddListener(InputListener mListener) {
        // A non-null listener goes on all three parts, so touching the ore icon or label counts as
        // touching the cat. Null takes the cat's own listener off them.
        if (mListener != null) {
            if (this.image != null) {
                this.image.addListener(mListener);
            }
            if (this.OreBG != null) {
                this.OreBG.addListener(mListener);
            }
            if (this.OrePayNum != null) {
                this.OrePayNum.addListener(mListener);
            }
            return;
        }
        if (this.image != null) {
            this.image.removeListener(this.mInputListener);
        }
        if (this.OreBG != null) {
            this.OreBG.removeListener(this.mInputListener);
        }
        if (this.OrePayNum != null) {
            this.OrePayNum.removeListener(this.mInputListener);
        }
    }

    private class MyRunnable implements Runnable {
        // Creating the runnable sets the actor's state; run() acts on that state.
        public MyRunnable(int CODE) {
            code = CODE;
        }

        @Override
        public void run() {
            switch (code) {
                case SCALE_TO_8:
                    StartScaleTo8();
                    break;
                case STAND:
                    StartScaleTo8();
                    // A count of 0 means this is the first of this ore collected, because
                    // Standplay adds to the count only after these checks. That first time sets
                    // NewOreID, reports the ore-type achievement unless the type is 7, and adds
                    // two particle effects.
                    if (mDaoImplFactory.getOreInfoList().get(OreListID).getOreNum() == 0) {
                        MMUIViewUtil.NewOreID = OreID;
                        if (7 != mDaoImplFactory.getOreInfoList().get(OreListID).getOreType()) {
                            // The OreNum array is indexed by ore type, so each type other than 7
                            // must have a slot in it.
                            int successID = MMUIViewUtil.SuccessConnfigMap.get("OreNum")[mDaoImplFactory.getOreInfoList().get(OreListID).getOreType()];
                            mDaoImplFactory.getSuccessDaoImpl().SearchOreFinish(MainScreen.getIntialize().btnActor, successID);
                        }
                        ParticleAnimation.getIntialize().AddParticle();
                        ParticleAnimation.getIntialize().AddParticle();
                    }
                    if (OreID == 0) {
                        mDaoImplFactory.getSuccessDaoImpl().SearchTemp(MainScreen.getIntialize().btnActor, "MudOreNum");
                    } else if (OreID == 65) {
                        mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 31);
                    } else if (OreID == 64) {
                        mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 32);
                    } else if (OreID == 66) {
                        mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 38);
                    } else if (OreID == 67) {
                        mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 40);
                    } else if (OreID == 68) {
                        mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 41);
                    }
                    CollSuccess33();
                    CollSuccess39();
                    Standplay();
                    // The next ore is drawn now, while OreBG and OreListID stay with the ore just
                    // collected until the next fall rebuilds them.
                    OreID = OptionOre();
                    OreBG.addAction(Actions.fadeOut(1.0f));
                    break;
                case FALL_FINISH:
                    AddListener(mInputListener);
                    break;
            }
            CurrentState = code;
        }
    }

    public TextureAtlas.AtlasRegion getMeowTtBG() {
        return this.MeowTtBG;
    }

    public void setMeowTtBG(TextureAtlas.AtlasRegion meowTtBG) {
        this.MeowTtBG = meowTtBG;
    }

    /**
     * Reports gift 33 for ores 63, 64 and 65 only while the count before this collect is at most
     * 500, 200 and 20 respectively. For example, ore 64 with 150 counted reports it; with 201
     * counted it does not.
     */
    public void CollSuccess33() {
        if (this.OreID == 63 || this.OreID == 64 || this.OreID == 65) {
            switch (this.OreID) {
                case 63:
                    if (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOreNum() > 500) {
                        return;
                    }
                    break;
                case 64:
                    if (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOreNum() > 200) {
                        return;
                    }
                    break;
                case 65:
                    if (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOreNum() > 20) {
                        return;
                    }
                    break;
            }
            this.mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 33);
        }
    }

    /**
     * Same pattern as CollSuccess33 with gift 39, for ores 66, 67 and 68 with limits of 999, 666
     * and 88.
     */
    public void CollSuccess39() {
        if (this.OreID == 66 || this.OreID == 67 || this.OreID == 68) {
            switch (this.OreID) {
                case 66:
                    if (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOreNum() > 999) {
                        return;
                    }
                    break;
                case 67:
                    if (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOreNum() > 666) {
                        return;
                    }
                    break;
                case 68:
                    if (this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOreNum() > 88) {
                        return;
                    }
                    break;
            }
            this.mDaoImplFactory.getSuccessDaoImpl().CollectGift(MainScreen.getIntialize().btnActor, 39);
        }
    }

    /**
     * Books one collected ore: the count goes up by one and money by half the pay, then the
     * resource achievement check and the main screen's progress refresh run.
     */
    public void Standplay() {
        this.mDaoImplFactory.getOreInfoList().get(this.OreListID).AddOreNum(1);
        MMConnfig.getIntialize().AddMoneyNum(this.mDaoImplFactory.getOreInfoList().get(this.OreListID).getOrePay() >> 1);
        this.mDaoImplFactory.getSuccessDaoImpl().SearchResFinish(MainScreen.getIntialize().btnActor);
        MainScreen.getIntialize().UpDateProgress();
    }

    public int getMeowID() {
        return this.MeowID;
    }

    @Override
    public void Clear() {
        // Hands the three images, both cat regions and the label to MMLibgdxClearUtil.
        MMLibgdxClearUtil.ClearImage(this.image, this.OreBG, this.SmileIcon);
        MMLibgdxClearUtil.ClearTextureRegion(this.MeowTtBG, this.MeowTtFall);
        MMLibgdxClearUtil.ClearLabel(this.OrePayNum);
        this.mMyRunnable = null;
    }

    public InputListener getInputListener() {
        return this.mInputListener;
    }
}

/*
 * Lazily created singleton that draws a temporary New image and pooled star particle effects. init
 * must run before the other methods; it loads the image, a template effect and a pool of copies.
 * AddParticle places pooled effects in a list, and PlayParticle draws each one and drops completed
 * ones. Clear releases everything and resets the singleton, so the next getIntialize returns a
 * fresh instance that needs init again.
 */
package xmc.ui.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.StringUtils;

public class ParticleAnimation {
	      private static  ParticleAnimation mParticleAnimation =null;
	      public static synchronized ParticleAnimation getIntialize() {
	   	    if(mParticleAnimation==null){mParticleAnimation = new ParticleAnimation();}
	   	    return mParticleAnimation;
	   	  }
   private Image newImge=null;
   private ParticleEffect particle;// 粒子效果
   private ArrayList<ParticleEffect> particlelist; 
   
   private ParticleEffectPool particlepool;// 粒子
   private ParticleEffect tem;

   public void init() {
	   newImge= MMUIViewUtil.CreateImage(newImge, "main/New.png");
	   newImge.setWidth(44);
	   newImge.setHeight(48);
	   newImge.setPosition(66, 736+MMUIViewUtil.OutHeight);
	   particle = new ParticleEffect();
	   particle.load(Gdx.files.internal("data/particle_star2.p"),
				Gdx.files.internal("data/"));
	   // The pool is sized for 5 free effects and retains at most 10 returned ones.
	   particlepool = new ParticleEffectPool(particle, 5, 10);
	   particlelist = new ArrayList<ParticleEffect>();
   }
   /**
    * Starts high so the image stays hidden until AddParticle resets it to 0; it is then drawn for
    * 600 PlayParticle calls.
    */
   private long   ShowTime =10000;
   public void AddParticle() {
	   ShowTime =0;
	    tem = particlepool.obtain();
		tem.setPosition(60, 780);
		particlelist.add(tem);
   }
   public void AddParticle(int x,int y) {
	   tem = particlepool.obtain();
	   tem.setPosition(x, y);
	   particlelist.add(tem);
   }
   
   public void PlayParticle(SpriteBatch batch) {
		// Begins and ends the batch itself, so callers must not have it open.
		batch.begin();
		if(ShowTime++ < 600 && newImge!=null){newImge.draw(batch,1f);}
	    
		if (StringUtils.isEmpty(particlelist)) {
			for (int i = 0; i < particlelist.size(); i++) {
				particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
			}
			for (int i = 0; i < particlelist.size(); i++) {
				ParticleEffect temparticle = particlelist.get(i);
				if (temparticle.isComplete()) {
					particlelist.remove(i);
				}
			}
		}
		batch.end();
	}
    public void Clear(){
    	// The template loaded the textures that the pooled copies share, so it frees them.
    	if(particle!=null){particle.dispose();}
    	particle=null;particlepool=null;tem=null;
    	if(StringUtils.isEmpty(particlelist)){
    		for(ParticleEffect p:particlelist){
    	    	if(p!=null){p.dispose();}
    	    }
    		particlelist.clear();
    	}
    	
    	particlelist=null;
    	MMLibgdxClearUtil.ClearImage(newImge);
    	mParticleAnimation=null;
    }


}

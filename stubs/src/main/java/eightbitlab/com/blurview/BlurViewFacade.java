// Stand-in for BlurView's BlurViewFacade (com.github.Dimezis:BlurView, not served): the settings that
// BlurView.setupWith returns.
package eightbitlab.com.blurview;

public interface BlurViewFacade {

    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setBlurRadius(float radius);
}

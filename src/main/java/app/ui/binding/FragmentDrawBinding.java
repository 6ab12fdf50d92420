/*
 * Inflates fragment_draw and finds its twenty-one child views in the constructor through find.
 * find throws on the first id it cannot resolve, so a binding is only returned when every view is
 * present. The only way in is inflate, which casts the inflated root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;
import com.otaliastudios.zoom.ZoomLayout;

import drawing.DrawView;

/**
 * Views of fragment_draw: the photo (drawImage) with the draw view over it in drawArea, inside the
 * zoom layout; the top bar (back, undo, redo, erase complete and its ad marker); the brush and
 * eraser tools with their icons and markers; the slider of five brush sizes.
 */
public final class FragmentDrawBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View ivDrawBack;
    public final View ivDrawUndo;
    public final View ivDrawRedo;
    public final View btDrawEraseComplete;
    public final ImageView ivDrawEraseCompleteAd;
    public final ZoomLayout drawLayer;
    public final FrameLayout drawArea;
    public final ImageView drawImage;
    public final DrawView drawView;
    public final View ivDrawSelect;
    public final View ivDrawDeselect;
    public final ImageView ivDrawBrush;
    public final ImageView ivDrawEraser;
    public final ImageView ivDrawSelectTriangle;
    public final ImageView ivDrawDeselectTriangle;
    public final ViewGroup clDrawSliderContainer;
    public final ImageView ivDrawBrushOne;
    public final ImageView ivDrawBrushTwo;
    public final ImageView ivDrawBrushThree;
    public final ImageView ivDrawBrushFour;
    public final ImageView ivDrawBrushFive;

    /**
     * Lookups run in field order. The first missing id stops construction with a
     * NullPointerException, so no partly filled binding escapes.
     */
    private FragmentDrawBinding(ConstraintLayout root) {
        rootLayout = root;
        ivDrawBack = find(root, R.id.ivDrawBack);
        ivDrawUndo = find(root, R.id.ivDrawUndo);
        ivDrawRedo = find(root, R.id.ivDrawRedo);
        btDrawEraseComplete = find(root, R.id.btDrawEraseComplete);
        ivDrawEraseCompleteAd = find(root, R.id.ivDrawEraseCompleteAd);
        drawLayer = find(root, R.id.drawLayer);
        drawArea = find(root, R.id.drawArea);
        drawImage = find(root, R.id.drawImage);
        drawView = find(root, R.id.drawView);
        ivDrawSelect = find(root, R.id.ivDrawSelect);
        ivDrawDeselect = find(root, R.id.ivDrawDeselect);
        ivDrawBrush = find(root, R.id.ivDrawBrush);
        ivDrawEraser = find(root, R.id.ivDrawEraser);
        ivDrawSelectTriangle = find(root, R.id.ivDrawSelectTriangle);
        ivDrawDeselectTriangle = find(root, R.id.ivDrawDeselectTriangle);
        clDrawSliderContainer = find(root, R.id.clDrawSliderContainer);
        ivDrawBrushOne = find(root, R.id.ivDrawBrushOne);
        ivDrawBrushTwo = find(root, R.id.ivDrawBrushTwo);
        ivDrawBrushThree = find(root, R.id.ivDrawBrushThree);
        ivDrawBrushFour = find(root, R.id.ivDrawBrushFour);
        ivDrawBrushFive = find(root, R.id.ivDrawBrushFive);
    }

    /**
     * The generic return lets each field infer its own view type. If the layout's view class
     * doesn't fit the field, the assignment in the constructor throws ClassCastException.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, for example ending in
            // id/drawView, so the message points to the exact view. It throws
            // Resources.NotFoundException if id is not a resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentDrawBinding inflate(LayoutInflater inflater) {
        // Nothing is attached and no parent LayoutParams are made, so the caller must place the
        // root in a hierarchy. A root that is not a ConstraintLayout throws ClassCastException
        // here.
        return new FragmentDrawBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_draw, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

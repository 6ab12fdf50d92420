/*
 * Inflates the language sheet's layout and checks that both required views are present before the
 * binding object is built.
 */
package com.ai.enhance.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;

/** Binding of fragment_language (the language sheet). */
public final class FragmentLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivLanguageBack;
    public final RecyclerView rvLanguages;

    /**
     * The constructor is private, so bind is the only way to create this binding, and every
     * binding it returns holds non-null views.
     */
    private FragmentLanguageBinding(ConstraintLayout rootView, AppCompatImageView ivLanguageBack,
            RecyclerView rvLanguages) {
        this.rootView = rootView;
        this.ivLanguageBack = ivLanguageBack;
        this.rvLanguages = rvLanguages;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; the caller
        // must attach the root itself.
        return bind(inflater.inflate(R.layout.fragment_language, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentLanguageBinding bind(View rootView) {
        // id always holds the view currently being looked up. If rvLanguages is missing, id is
        // still R.id.rvLanguages when the throw is reached, so the message names that view and not
        // ivLanguageBack.
        int id = R.id.ivLanguageBack;
        AppCompatImageView ivLanguageBack = rootView.findViewById(id);
        if (ivLanguageBack != null) {
            id = R.id.rvLanguages;
            RecyclerView rvLanguages = rootView.findViewById(id);
            if (rvLanguages != null) {
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                return new FragmentLanguageBinding((ConstraintLayout) rootView, ivLanguageBack, rvLanguages);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

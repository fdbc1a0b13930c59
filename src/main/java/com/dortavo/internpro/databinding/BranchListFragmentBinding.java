/*
 * Gives typed access to the branch list layout: a CardView, an EditText, a plain View and a
 * RecyclerView. The inflate overloads create the layout and delegate to bind. bind resolves all
 * four by id in declaration order and throws on the first one it cannot find.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class BranchListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText etSearchBox;

    /**
     * Typed as a plain View, so bind accepts any view class under this id, and callers get only
     * View methods.
     */
    @NonNull
    public final View imageView6;

    @NonNull
    public final RecyclerView rvBranchList;

    private BranchListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull EditText etSearchBox, @NonNull View imageView6, @NonNull RecyclerView rvBranchList) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.etSearchBox = etSearchBox;
        this.imageView6 = imageView6;
        this.rvBranchList = rvBranchList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BranchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BranchListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only. Attaching is done by addView, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.branch_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BranchListFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that the throw below can read the id of the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.etSearchBox;
            EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (etSearchBox == null) {
                break missingId;
            }

            id = R.id.imageView6;
            View imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.rvBranchList;
            RecyclerView rvBranchList = ViewBindings.findChildViewById(rootView, id);
            if (rvBranchList == null) {
                break missingId;
            }

            return new BranchListFragmentBinding((ConstraintLayout) rootView, cardView, etSearchBox, imageView6,
                    rvBranchList);
        }
        // Example: with cardView and etSearchBox present but imageView6 absent, the message reads
        // Missing required view with ID: com.dortavo.internpro:id/imageView6.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

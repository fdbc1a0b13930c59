/*
 * Wraps the article category row layout so callers get its views as typed fields instead of doing
 * their own lookups. Both inflate overloads create the row and hand it to bind, which can also
 * wrap a row inflated elsewhere. bind resolves each required child by id and builds the instance
 * through the private constructor. The root must be a ConstraintLayout, and categoryContainer is
 * that same root rather than a separate child.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.internpro.R;

public final class ArticleCategoryListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout categoryContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView tvArticleCategory;

    @NonNull
    public final TextView tvArticleCount;

    private ArticleCategoryListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout categoryContainer, @NonNull View divider, @NonNull ImageView imageView3,
            @NonNull TextView tvArticleCategory, @NonNull TextView tvArticleCount) {
        this.rootView = rootView;
        this.categoryContainer = categoryContainer;
        this.divider = divider;
        this.imageView3 = imageView3;
        this.tvArticleCategory = tvArticleCategory;
        this.tvArticleCount = tvArticleCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters. Attaching is
        // done by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.article_category_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleCategoryListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast with no lookup, so a root of another type throws ClassCastException before any
            // child is checked.
            ConstraintLayout categoryContainer = (ConstraintLayout) rootView;

            // id is set before each search so that after a break it names the view that was not
            // found. The checks run divider, imageView3, tvArticleCategory, tvArticleCount, and
            // only the first miss is reported.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.tvArticleCategory;
            TextView tvArticleCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCategory == null) {
                break missingId;
            }

            id = R.id.tvArticleCount;
            TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCount == null) {
                break missingId;
            }

            return new ArticleCategoryListItemBinding((ConstraintLayout) rootView, categoryContainer, divider,
                    imageView3, tvArticleCategory, tvArticleCount);
        }
        // Example: if divider and imageView3 are found but tvArticleCategory is absent, the
        // message ends in com.dortavo.internpro:id/tvArticleCategory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

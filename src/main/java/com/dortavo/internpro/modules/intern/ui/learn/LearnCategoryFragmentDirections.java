/*
 * Builds the navigation request from the learn category screen to the learn screen. The request
 * carries one required ArticleList under "articles", the same key InternLearnFragmentArgs reads.
 * The static factory wraps the list in ActionLearnCategoryFragmentToNavigationLearn, whose
 * getArguments turns its map into a Bundle and whose getActionId gives the navigation action to
 * run.
 */
package com.dortavo.internpro.modules.intern.ui.learn;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.internpro.R;
import com.dortavo.internpro.models.ArticleList;

import java.io.Serializable;
import java.util.HashMap;

public class LearnCategoryFragmentDirections {
  /**
   * Private constructor; the class only hosts the static factory.
   */
  private LearnCategoryFragmentDirections() {
  }

  @NonNull
  public static ActionLearnCategoryFragmentToNavigationLearn actionLearnCategoryFragmentToNavigationLearn(
      @NonNull ArticleList articles) {
    return new ActionLearnCategoryFragmentToNavigationLearn(articles);
  }

  public static class ActionLearnCategoryFragmentToNavigationLearn implements NavDirections {
    /**
     * Argument map keyed by name; only "articles" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLearnCategoryFragmentToNavigationLearn(ArticleList articles) {
      // Null is refused both here and in setArticles, so once an action exists getArguments always
      // finds a value under the key.
      if (articles == null) {
        throw new IllegalArgumentException("Argument \"articles\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articles", articles);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLearnCategoryFragmentToNavigationLearn setArticles(@NonNull ArticleList articles) {
      if (articles == null) {
        throw new IllegalArgumentException("Argument \"articles\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articles", articles);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("articles")) {
        ArticleList articles = (ArticleList) arguments.get("articles");
        // The branch depends on the declared class, with Parcelable tested first.
        // UnsupportedOperationException is thrown only if ArticleList implements neither
        // interface.
        if (Parcelable.class.isAssignableFrom(ArticleList.class) || articles == null) {
          __outBundle.putParcelable("articles", (Parcelable) Parcelable.class.cast(articles));
        } else if (Serializable.class.isAssignableFrom(ArticleList.class)) {
          __outBundle.putSerializable("articles", (Serializable) Serializable.class.cast(articles));
        } else {
          throw new UnsupportedOperationException(ArticleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArticleList getArticles() {
      return (ArticleList) arguments.get("articles");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLearnCategoryFragmentToNavigationLearn that = (ActionLearnCategoryFragmentToNavigationLearn) object;
      if (arguments.containsKey("articles") != that.arguments.containsKey("articles")) {
        return false;
      }
      if (getArticles() != null ? !getArticles().equals(that.getArticles()) : that.getArticles() != null) {
        return false;
      }
      // The action id is fixed for this class, so between two instances of it equality comes down
      // to the stored lists.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArticles() != null ? getArticles().hashCode() : 0);
      // Two steps with the factor 31: a list hash h gives 31 * (31 + h) + the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLearnCategoryFragmentToNavigationLearn(actionId=" + getActionId() + "){"
          + "articles=" + getArticles()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action this request runs.
      return R.id.action_learnCategoryFragment_to_navigation_learn;
    }
  }
}

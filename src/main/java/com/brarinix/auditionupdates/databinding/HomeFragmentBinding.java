/*
 * Binds the home screen layout, whose root is a ConstraintLayout containing an ad banner, a card
 * slider with its indicator, several cards and linear sections, four RecyclerViews, a scroll view
 * with a down indicator and several text views. Two included sections, llDonation and llQuiz, are
 * wrapped in their own RewardViewLayoutBinding holders rather than kept as raw views. inflate
 * always routes through bind, which resolves all 29 children in a fixed order and stops at the
 * first one missing. Only a complete set reaches the private constructor, so a returned holder has
 * no null fields.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.gms.ads.AdView;
import com.brarinix.auditionupdates.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable; every field is final and assigned once in the private constructor,
 * which only bind calls.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardSliderViewPager cardSlider;

  @NonNull
  public final CardView cvFreecategory;

  @NonNull
  public final CardView cvPaidcategory;

  @NonNull
  public final CardView cvSponserlinks;

  @NonNull
  public final CardView cvTopRated;

  @NonNull
  public final CardView cvUpdate;

  @NonNull
  public final CardView cvWallet;

  @NonNull
  public final LinearLayout gridviewReward;

  @NonNull
  public final CardSliderIndicator indicator;

  @NonNull
  public final CircleImageView ivAppIcon;

  /**
   * Unlike the other view fields, this holds a nested binding built from the included view's root,
   * so its children are reached through that holder's own fields.
   */
  @NonNull
  public final RewardViewLayoutBinding llDonation;

  @NonNull
  public final LinearLayout llFreeCategory;

  @NonNull
  public final LinearLayout llPaidCategory;

  /**
   * Also a nested binding, built from the view with id ll_quiz.
   */
  @NonNull
  public final RewardViewLayoutBinding llQuiz;

  @NonNull
  public final LinearLayout llSponserLink;

  @NonNull
  public final LinearLayout llTopRated;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvPaidcategory;

  @NonNull
  public final RecyclerView rvSponsers;

  @NonNull
  public final RecyclerView rvTopInstituteCategory;

  @NonNull
  public final ImageView scrollIndicatorDown;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopup;

  @NonNull
  public final TextView tvlater;

  /**
   * Parameter order must match the argument order used in bind; several parameters share a type,
   * so a swap would still compile but bind views to the wrong fields.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull CardSliderViewPager cardSlider, @NonNull CardView cvFreecategory,
      @NonNull CardView cvPaidcategory, @NonNull CardView cvSponserlinks,
      @NonNull CardView cvTopRated, @NonNull CardView cvUpdate, @NonNull CardView cvWallet,
      @NonNull LinearLayout gridviewReward, @NonNull CardSliderIndicator indicator,
      @NonNull CircleImageView ivAppIcon, @NonNull RewardViewLayoutBinding llDonation,
      @NonNull LinearLayout llFreeCategory, @NonNull LinearLayout llPaidCategory,
      @NonNull RewardViewLayoutBinding llQuiz, @NonNull LinearLayout llSponserLink,
      @NonNull LinearLayout llTopRated, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvPaidcategory, @NonNull RecyclerView rvSponsers,
      @NonNull RecyclerView rvTopInstituteCategory, @NonNull ImageView scrollIndicatorDown,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvDiscription,
      @NonNull TextView tvDownload, @NonNull TextView tvTitle, @NonNull TextView tvTopup,
      @NonNull TextView tvlater) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardSlider = cardSlider;
    this.cvFreecategory = cvFreecategory;
    this.cvPaidcategory = cvPaidcategory;
    this.cvSponserlinks = cvSponserlinks;
    this.cvTopRated = cvTopRated;
    this.cvUpdate = cvUpdate;
    this.cvWallet = cvWallet;
    this.gridviewReward = gridviewReward;
    this.indicator = indicator;
    this.ivAppIcon = ivAppIcon;
    this.llDonation = llDonation;
    this.llFreeCategory = llFreeCategory;
    this.llPaidCategory = llPaidCategory;
    this.llQuiz = llQuiz;
    this.llSponserLink = llSponserLink;
    this.llTopRated = llTopRated;
    this.rvCategory = rvCategory;
    this.rvPaidcategory = rvPaidcategory;
    this.rvSponsers = rvSponsers;
    this.rvTopInstituteCategory = rvTopInstituteCategory;
    this.scrollIndicatorDown = scrollIndicatorDown;
    this.scrollview = scrollview;
    this.tvDiscription = tvDiscription;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
    this.tvTopup = tvTopup;
    this.tvlater = tvlater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with layout params taken from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root even when a
    // parent is given. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup a single exit, with id left holding the id just
    // searched. If both adView and tvlater were missing, the break happens at adView because it is
    // checked first.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Ids here mix snake case and camel case, for example card_slider for cardSlider and
      // cv_TopRated for cvTopRated. Each lookup must use the layout's id exactly as written.
      id = R.id.card_slider;
      CardSliderViewPager cardSlider = ViewBindings.findChildViewById(rootView, id);
      if (cardSlider == null) {
        break missingId;
      }

      id = R.id.cv_freecategory;
      CardView cvFreecategory = ViewBindings.findChildViewById(rootView, id);
      if (cvFreecategory == null) {
        break missingId;
      }

      id = R.id.cv_paidcategory;
      CardView cvPaidcategory = ViewBindings.findChildViewById(rootView, id);
      if (cvPaidcategory == null) {
        break missingId;
      }

      id = R.id.cv_sponserlinks;
      CardView cvSponserlinks = ViewBindings.findChildViewById(rootView, id);
      if (cvSponserlinks == null) {
        break missingId;
      }

      id = R.id.cv_TopRated;
      CardView cvTopRated = ViewBindings.findChildViewById(rootView, id);
      if (cvTopRated == null) {
        break missingId;
      }

      id = R.id.cvUpdate;
      CardView cvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdate == null) {
        break missingId;
      }

      id = R.id.cv_wallet;
      CardView cvWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }

      id = R.id.gridview_reward;
      LinearLayout gridviewReward = ViewBindings.findChildViewById(rootView, id);
      if (gridviewReward == null) {
        break missingId;
      }

      id = R.id.indicator;
      CardSliderIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      CircleImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llDonation;
      // The included section is looked up as a plain View, because its type is decided by the
      // included layout.
      View llDonation = ViewBindings.findChildViewById(rootView, id);
      if (llDonation == null) {
        break missingId;
      }
      // The included view is handed to RewardViewLayoutBinding.bind, and the resulting holder, not
      // the raw view, is what gets stored. Any failure in that call leaves this method, so the
      // remaining lookups do not run.
      RewardViewLayoutBinding binding_llDonation = RewardViewLayoutBinding.bind(llDonation);

      id = R.id.llFreeCategory;
      LinearLayout llFreeCategory = ViewBindings.findChildViewById(rootView, id);
      if (llFreeCategory == null) {
        break missingId;
      }

      id = R.id.llPaidCategory;
      LinearLayout llPaidCategory = ViewBindings.findChildViewById(rootView, id);
      if (llPaidCategory == null) {
        break missingId;
      }

      id = R.id.ll_quiz;
      // Looked up by the id ll_quiz, though the field is llQuiz.
      View llQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llQuiz == null) {
        break missingId;
      }
      // Same nesting as llDonation: the stored value is the nested holder for this included
      // section.
      RewardViewLayoutBinding binding_llQuiz = RewardViewLayoutBinding.bind(llQuiz);

      id = R.id.llSponserLink;
      LinearLayout llSponserLink = ViewBindings.findChildViewById(rootView, id);
      if (llSponserLink == null) {
        break missingId;
      }

      id = R.id.llTopRated;
      LinearLayout llTopRated = ViewBindings.findChildViewById(rootView, id);
      if (llTopRated == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_paidcategory;
      RecyclerView rvPaidcategory = ViewBindings.findChildViewById(rootView, id);
      if (rvPaidcategory == null) {
        break missingId;
      }

      id = R.id.rv_sponsers;
      RecyclerView rvSponsers = ViewBindings.findChildViewById(rootView, id);
      if (rvSponsers == null) {
        break missingId;
      }

      id = R.id.rv_TopInstituteCategory;
      RecyclerView rvTopInstituteCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvTopInstituteCategory == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorDown;
      ImageView scrollIndicatorDown = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorDown == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvDiscription;
      TextView tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topup;
      TextView tvTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvTopup == null) {
        break missingId;
      }

      id = R.id.tvlater;
      TextView tvlater = ViewBindings.findChildViewById(rootView, id);
      if (tvlater == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, adView, cardSlider, cvFreecategory,
          cvPaidcategory, cvSponserlinks, cvTopRated, cvUpdate, cvWallet, gridviewReward, indicator,
          ivAppIcon, binding_llDonation, llFreeCategory, llPaidCategory, binding_llQuiz,
          llSponserLink, llTopRated, rvCategory, rvPaidcategory, rvSponsers, rvTopInstituteCategory,
          scrollIndicatorDown, scrollview, tvDiscription, tvDownload, tvTitle, tvTopup, tvlater);
    }
    // getResourceName gives the full package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

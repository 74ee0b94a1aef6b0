/*
 * Turns an inflated layout's root view into the binding class for that layout, and converts
 * between root tags, layout resource ids and bindable property names. getDataBinder first maps a
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The switch then
 * picks the binding class by that number, and the root view's tag must match the expected string
 * before the binding is built. InnerLayoutIdLookup maps the other way, from tag to resource id,
 * and InnerBrLookup turns BR numbers back into names. collectDependencies adds the base adapters
 * mapper to this one.
 */
package com.galvotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvotor.databinding.FragmentConferencesBindingImpl;
import com.galvotor.databinding.FragmentImportSocialProfileBindingImpl;
import com.galvotor.databinding.FragmentJanrainProviderListBindingImpl;
import com.galvotor.databinding.FragmentLoginBindingImpl;
import com.galvotor.databinding.FragmentOnboardingSetupAccountBindingImpl;
import com.galvotor.databinding.FragmentOnboardingWelcomeBindingImpl;
import com.galvotor.databinding.FragmentOnboardingWelcomeGalvotorBindingImpl;
import com.galvotor.databinding.FragmentPrivacyBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDescribePrimaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDescribeSecondaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDesiresPrimaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDesiresSecondaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationOverviewBindingImpl;
import com.galvotor.databinding.FragmentSignUpBindingImpl;
import com.galvotor.databinding.FragmentTagSelectorBindingImpl;
import com.galvotor.databinding.FragmentUpdateProfileBindingImpl;
import com.galvotor.databinding.FragmentUploadPhotoBindingImpl;
import com.galvotor.databinding.ListItemConference1BindingImpl;
import com.galvotor.databinding.ListItemJanrainAuth1BindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes four matching edits: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a case in the single-view getDataBinder switch and an InnerLayoutIdLookup entry. If the
 * case is left out, getDataBinder returns null for that layout even though the lookup knows it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean "not one of these layouts". The values only need to be distinct and positive; they are
   * not resource ids.
   */
  private static final int LAYOUT_FRAGMENTCONFERENCES = 1;

  private static final int LAYOUT_FRAGMENTIMPORTSOCIALPROFILE = 2;

  private static final int LAYOUT_FRAGMENTJANRAINPROVIDERLIST = 3;

  private static final int LAYOUT_FRAGMENTLOGIN = 4;

  private static final int LAYOUT_FRAGMENTONBOARDINGSETUPACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGWELCOME = 6;

  private static final int LAYOUT_FRAGMENTONBOARDINGWELCOMEGALVOTOR = 7;

  private static final int LAYOUT_FRAGMENTPRIVACY = 8;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBEPRIMARY = 9;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBESECONDARY = 10;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESIRESPRIMARY = 11;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESIRESSECONDARY = 12;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONOVERVIEW = 13;

  private static final int LAYOUT_FRAGMENTSIGNUP = 14;

  private static final int LAYOUT_FRAGMENTTAGSELECTOR = 15;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 16;

  private static final int LAYOUT_FRAGMENTUPLOADPHOTO = 17;

  private static final int LAYOUT_LISTITEMCONFERENCE1 = 18;

  private static final int LAYOUT_LISTITEMJANRAINAUTH1 = 19;

  /**
   * Keyed by R.layout id, with the LAYOUT_ numbers as values. The initial capacity of 19 matches
   * the 19 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. For
    // example, R.layout.fragment_login is stored with the value 4, which is LAYOUT_FRAGMENTLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_conferences, LAYOUT_FRAGMENTCONFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_import_social_profile, LAYOUT_FRAGMENTIMPORTSOCIALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_janrain_provider_list, LAYOUT_FRAGMENTJANRAINPROVIDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_onboarding_setup_account, LAYOUT_FRAGMENTONBOARDINGSETUPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_onboarding_welcome, LAYOUT_FRAGMENTONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_onboarding_welcome_galvotor, LAYOUT_FRAGMENTONBOARDINGWELCOMEGALVOTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_describe_primary, LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBEPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_describe_secondary, LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBESECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_desires_primary, LAYOUT_FRAGMENTRECOMMENDATIONDESIRESPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_desires_secondary, LAYOUT_FRAGMENTRECOMMENDATIONDESIRESSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_overview, LAYOUT_FRAGMENTRECOMMENDATIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_tag_selector, LAYOUT_FRAGMENTTAGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_upload_photo, LAYOUT_FRAGMENTUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.list_item_conference_1, LAYOUT_LISTITEMCONFERENCE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.list_item_janrain_auth1, LAYOUT_LISTITEMJANRAINAUTH1);
  }

  /**
   * Builds the binding for a layout with a single root view. Trace for R.layout.fragment_login:
   * the lookup gives 4, so case LAYOUT_FRAGMENTLOGIN is taken. A root tagged
   * "layout/fragment_login_0" then yields a new FragmentLoginBindingImpl. If the tag is
   * "layout/fragment_privacy_0" instead, the method throws IllegalArgumentException. A layout id
   * not in the lookup gives 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the 19 registered layouts pass this check; any other id, including 0, goes straight to
    // the null return.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Each case compares it with String.equals
      // against a literal, so a tag that is not an equal String never matches.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here instead of returning null. The view
      // therefore has to come from inflating that layout with its root tag in place.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are not in constant order, but that does not matter: each case either returns or
      // throws, so none falls through to the next.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the root tag with the string for its own layout,
        // and otherwise throw with the received tag in the message, so the mismatch shows which
        // tag was actually found.
        case  LAYOUT_FRAGMENTJANRAINPROVIDERLIST: {
          if ("layout/fragment_janrain_provider_list_0".equals(tag)) {
            return new FragmentJanrainProviderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_janrain_provider_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFERENCES: {
          if ("layout/fragment_conferences_0".equals(tag)) {
            return new FragmentConferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTSOCIALPROFILE: {
          if ("layout/fragment_import_social_profile_0".equals(tag)) {
            return new FragmentImportSocialProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_social_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONFERENCE1: {
          if ("layout/list_item_conference_1_0".equals(tag)) {
            return new ListItemConference1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conference_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMJANRAINAUTH1: {
          if ("layout/list_item_janrain_auth1_0".equals(tag)) {
            return new ListItemJanrainAuth1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_janrain_auth1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSETUPACCOUNT: {
          if ("layout/fragment_onboarding_setup_account_0".equals(tag)) {
            return new FragmentOnboardingSetupAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_setup_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWELCOME: {
          if ("layout/fragment_onboarding_welcome_0".equals(tag)) {
            return new FragmentOnboardingWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWELCOMEGALVOTOR: {
          if ("layout/fragment_onboarding_welcome_galvotor_0".equals(tag)) {
            return new FragmentOnboardingWelcomeGalvotorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_welcome_galvotor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBEPRIMARY: {
          if ("layout/fragment_recommendation_describe_primary_0".equals(tag)) {
            return new FragmentRecommendationDescribePrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_describe_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBESECONDARY: {
          if ("layout/fragment_recommendation_describe_secondary_0".equals(tag)) {
            return new FragmentRecommendationDescribeSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_describe_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONDESIRESPRIMARY: {
          if ("layout/fragment_recommendation_desires_primary_0".equals(tag)) {
            return new FragmentRecommendationDesiresPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_desires_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONDESIRESSECONDARY: {
          if ("layout/fragment_recommendation_desires_secondary_0".equals(tag)) {
            return new FragmentRecommendationDesiresSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_desires_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONOVERVIEW: {
          if ("layout/fragment_recommendation_overview_0".equals(tag)) {
            return new FragmentRecommendationOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGSELECTOR: {
          if ("layout/fragment_tag_selector_0".equals(tag)) {
            return new FragmentTagSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new FragmentUpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADPHOTO: {
          if ("layout/fragment_upload_photo_0".equals(tag)) {
            return new FragmentUploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_photo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since all 19 cases above return or
    // throw.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other views are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. So for a known layout whose first view is tagged, the method
      // returns null, the same as for an unknown layout. The only other outcome is the exception
      // above when the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id; for example, "layout/fragment_login_0" gives
   * R.layout.fragment_login. Null and unknown tags both give 0, which is never a valid resource
   * id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that holder class is not
    // initialised by this call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR number: for example, 5 gives "viewModel" and 0 gives "_all". SparseArray.get
   * returns null for a number with no entry, such as 6, and that null is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list holds a single mapper, the base adapters one, and a new instance of it is
   * built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: its table is built when the class is first used, through JVM class
   * initialisation, so nothing is filled until convertBrIdToString runs. Its entries must match
   * the BR constants number for number; a BR field left out here gives a null name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The same numbers as in BR, 0 through 5, which is why the capacity is 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "item");
      sKeys.put(3, "theme");
      sKeys.put(4, "themeSettings");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * A holder class like InnerBrLookup, initialised by the first getLayoutId call with a non-null
   * tag. Its keys must equal the strings compared in getDataBinder character for character;
   * otherwise a view could pass one method and fail the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the switch checks. The
      // values are R.layout ids, not the LAYOUT_ numbers.
      sKeys.put("layout/fragment_conferences_0", com.galvotor.R.layout.fragment_conferences);
      sKeys.put("layout/fragment_import_social_profile_0", com.galvotor.R.layout.fragment_import_social_profile);
      sKeys.put("layout/fragment_janrain_provider_list_0", com.galvotor.R.layout.fragment_janrain_provider_list);
      sKeys.put("layout/fragment_login_0", com.galvotor.R.layout.fragment_login);
      sKeys.put("layout/fragment_onboarding_setup_account_0", com.galvotor.R.layout.fragment_onboarding_setup_account);
      sKeys.put("layout/fragment_onboarding_welcome_0", com.galvotor.R.layout.fragment_onboarding_welcome);
      sKeys.put("layout/fragment_onboarding_welcome_galvotor_0", com.galvotor.R.layout.fragment_onboarding_welcome_galvotor);
      sKeys.put("layout/fragment_privacy_0", com.galvotor.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_recommendation_describe_primary_0", com.galvotor.R.layout.fragment_recommendation_describe_primary);
      sKeys.put("layout/fragment_recommendation_describe_secondary_0", com.galvotor.R.layout.fragment_recommendation_describe_secondary);
      sKeys.put("layout/fragment_recommendation_desires_primary_0", com.galvotor.R.layout.fragment_recommendation_desires_primary);
      sKeys.put("layout/fragment_recommendation_desires_secondary_0", com.galvotor.R.layout.fragment_recommendation_desires_secondary);
      sKeys.put("layout/fragment_recommendation_overview_0", com.galvotor.R.layout.fragment_recommendation_overview);
      sKeys.put("layout/fragment_sign_up_0", com.galvotor.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_tag_selector_0", com.galvotor.R.layout.fragment_tag_selector);
      sKeys.put("layout/fragment_update_profile_0", com.galvotor.R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_upload_photo_0", com.galvotor.R.layout.fragment_upload_photo);
      sKeys.put("layout/list_item_conference_1_0", com.galvotor.R.layout.list_item_conference_1);
      sKeys.put("layout/list_item_janrain_auth1_0", com.galvotor.R.layout.list_item_janrain_auth1);
    }
  }
}

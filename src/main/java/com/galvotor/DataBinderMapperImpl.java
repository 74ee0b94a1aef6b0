package com.galvotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvotor.databinding.FragmentLoginBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDescribePrimaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDescribeSecondaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDesiresPrimaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationDesiresSecondaryBindingImpl;
import com.galvotor.databinding.FragmentRecommendationOverviewBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTLOGIN = 4;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBEPRIMARY = 9;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBESECONDARY = 10;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESIRESPRIMARY = 11;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONDESIRESSECONDARY = 12;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONOVERVIEW = 13;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_describe_primary, LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBEPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_describe_secondary, LAYOUT_FRAGMENTRECOMMENDATIONDESCRIBESECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_desires_primary, LAYOUT_FRAGMENTRECOMMENDATIONDESIRESPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_desires_secondary, LAYOUT_FRAGMENTRECOMMENDATIONDESIRESSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvotor.R.layout.fragment_recommendation_overview, LAYOUT_FRAGMENTRECOMMENDATIONOVERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "item");
      sKeys.put(3, "theme");
      sKeys.put(4, "themeSettings");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_login_0", com.galvotor.R.layout.fragment_login);
      sKeys.put("layout/fragment_recommendation_describe_primary_0", com.galvotor.R.layout.fragment_recommendation_describe_primary);
      sKeys.put("layout/fragment_recommendation_describe_secondary_0", com.galvotor.R.layout.fragment_recommendation_describe_secondary);
      sKeys.put("layout/fragment_recommendation_desires_primary_0", com.galvotor.R.layout.fragment_recommendation_desires_primary);
      sKeys.put("layout/fragment_recommendation_desires_secondary_0", com.galvotor.R.layout.fragment_recommendation_desires_secondary);
      sKeys.put("layout/fragment_recommendation_overview_0", com.galvotor.R.layout.fragment_recommendation_overview);
    }
  }
}

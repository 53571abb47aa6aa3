/*
 * Connects each data-bound layout resource of this app to the binding class that wraps its
 * inflated views, and converts layout tags and binding ids back to resource ids and names. A call
 * with a layout resource id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a
 * small local index from 1 to 46. getDataBinder switches on that index, requires the root view's
 * tag to equal "layout/<resource name>_0", and only then constructs the matching BindingImpl.
 * getLayoutId goes the other way, from such a tag string to the resource id, through
 * InnerLayoutIdLookup. All lookup tables are static and are filled by class initializers before
 * any method can read them, so instances carry no state of their own.
 */
package com.dratara;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratara.databinding.ActivityChangePasswordBindingImpl;
import com.dratara.databinding.ActivityCompanyProfileBindingImpl;
import com.dratara.databinding.ActivityCompanySignupBindingImpl;
import com.dratara.databinding.ActivityCustomerBookingBindingImpl;
import com.dratara.databinding.ActivityCustomerSignupBindingImpl;
import com.dratara.databinding.ActivityDrawerBindingImpl;
import com.dratara.databinding.ActivityEditProfileBindingImpl;
import com.dratara.databinding.ActivityEditServiceBindingImpl;
import com.dratara.databinding.ActivityForgotBindingImpl;
import com.dratara.databinding.ActivityFreelancerAddCertificateBindingImpl;
import com.dratara.databinding.ActivityFreelancerProfileBindingImpl;
import com.dratara.databinding.ActivityFreelancerServicesBindingImpl;
import com.dratara.databinding.ActivityFreelancerServicesOfferedBindingImpl;
import com.dratara.databinding.ActivityFreelancerSignupBindingImpl;
import com.dratara.databinding.ActivityHelpBindingImpl;
import com.dratara.databinding.ActivityInviteBindingImpl;
import com.dratara.databinding.ActivityLoginBindingImpl;
import com.dratara.databinding.ActivityMainBindingImpl;
import com.dratara.databinding.ActivityOfferServicesBindingImpl;
import com.dratara.databinding.ActivityProvideDetailBindingImpl;
import com.dratara.databinding.ActivityReviewBindingImpl;
import com.dratara.databinding.ActivityReviewListBindingImpl;
import com.dratara.databinding.ActivitySelectServiceBindingImpl;
import com.dratara.databinding.ActivityServiceDetailBindingImpl;
import com.dratara.databinding.ActivityServiceProviderListBindingImpl;
import com.dratara.databinding.ActivitySettingBindingImpl;
import com.dratara.databinding.ActivitySignupTypeBindingImpl;
import com.dratara.databinding.ActivityStaffMemberBindingImpl;
import com.dratara.databinding.ActivityUpdateCertificateBindingImpl;
import com.dratara.databinding.ActivityUpdatePlaceBindingImpl;
import com.dratara.databinding.ActivityUpdateServiceListBindingImpl;
import com.dratara.databinding.ActivityYourBackgorundBindingImpl;
import com.dratara.databinding.CertificateImageListBindingImpl;
import com.dratara.databinding.FragmentBookingBindingImpl;
import com.dratara.databinding.FragmentChatBindingImpl;
import com.dratara.databinding.FragmentCompanyHomeBindingImpl;
import com.dratara.databinding.FragmentFreelancerHomeBindingImpl;
import com.dratara.databinding.FragmentHistoryBindingImpl;
import com.dratara.databinding.FragmentHomeBindingImpl;
import com.dratara.databinding.FragmentProfileBindingImpl;
import com.dratara.databinding.MapHomeBindingImpl;
import com.dratara.databinding.OfferedServicesListBindingImpl;
import com.dratara.databinding.ServiceListTxtBindingImpl;
import com.dratara.databinding.ServiceTextBindingImpl;
import com.dratara.databinding.SubcategoryBindingImpl;
import com.dratara.databinding.UpdateImageListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override reads only static tables, so any number of instances of this mapper give the same
 * answers. A new data-bound layout needs four matching edits: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean "not a layout of this mapper". Each index only has to be unique and
   * positive. The order they are numbered in has no effect on behaviour.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCOMPANYPROFILE = 2;

  private static final int LAYOUT_ACTIVITYCOMPANYSIGNUP = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERBOOKING = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYDRAWER = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  private static final int LAYOUT_ACTIVITYEDITSERVICE = 8;

  private static final int LAYOUT_ACTIVITYFORGOT = 9;

  private static final int LAYOUT_ACTIVITYFREELANCERADDCERTIFICATE = 10;

  private static final int LAYOUT_ACTIVITYFREELANCERPROFILE = 11;

  private static final int LAYOUT_ACTIVITYFREELANCERSERVICES = 12;

  private static final int LAYOUT_ACTIVITYFREELANCERSERVICESOFFERED = 13;

  private static final int LAYOUT_ACTIVITYFREELANCERSIGNUP = 14;

  private static final int LAYOUT_ACTIVITYHELP = 15;

  private static final int LAYOUT_ACTIVITYINVITE = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  /**
   * activity_main gets index 18 purely from its place in the alphabetical list. Nothing in this
   * class treats it differently from any other screen layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYOFFERSERVICES = 19;

  private static final int LAYOUT_ACTIVITYPROVIDEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYREVIEW = 21;

  private static final int LAYOUT_ACTIVITYREVIEWLIST = 22;

  private static final int LAYOUT_ACTIVITYSELECTSERVICE = 23;

  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSERVICEPROVIDERLIST = 25;

  private static final int LAYOUT_ACTIVITYSETTING = 26;

  private static final int LAYOUT_ACTIVITYSIGNUPTYPE = 27;

  private static final int LAYOUT_ACTIVITYSTAFFMEMBER = 28;

  private static final int LAYOUT_ACTIVITYUPDATECERTIFICATE = 29;

  private static final int LAYOUT_ACTIVITYUPDATEPLACE = 30;

  private static final int LAYOUT_ACTIVITYUPDATESERVICELIST = 31;

  /**
   * The constant, the resource name activity_your_backgorund and the tag string
   * "layout/activity_your_backgorund_0" must all use exactly this spelling. Otherwise the resource
   * lookup, the tag comparison or the reverse map stops matching.
   */
  private static final int LAYOUT_ACTIVITYYOURBACKGORUND = 32;

  /**
   * Indices 33 to 46 continue the same alphabetical run with resource names that lack the
   * activity_ prefix: list items, fragments and the map screen. They are handled in exactly the
   * same way as the activity layouts above.
   */
  private static final int LAYOUT_CERTIFICATEIMAGELIST = 33;

  private static final int LAYOUT_FRAGMENTBOOKING = 34;

  private static final int LAYOUT_FRAGMENTCHAT = 35;

  private static final int LAYOUT_FRAGMENTCOMPANYHOME = 36;

  private static final int LAYOUT_FRAGMENTFREELANCERHOME = 37;

  private static final int LAYOUT_FRAGMENTHISTORY = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTPROFILE = 40;

  private static final int LAYOUT_MAPHOME = 41;

  private static final int LAYOUT_OFFEREDSERVICESLIST = 42;

  private static final int LAYOUT_SERVICELISTTXT = 43;

  private static final int LAYOUT_SERVICETEXT = 44;

  private static final int LAYOUT_SUBCATEGORY = 45;

  /**
   * The highest index, 46, equals the number of entries, and the two lookup tables are sized with
   * that same count.
   */
  private static final int LAYOUT_UPDATEIMAGELIST = 46;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ indices above. An initial capacity
   * of 46 lets every put in the static block fit without the arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // This static block runs once, when the class is initialized, so the table is complete before
    // getDataBinder can read it. If two puts used the same resource id, the later one would
    // silently replace the earlier one and one layout would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_profile, LAYOUT_ACTIVITYCOMPANYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_signup, LAYOUT_ACTIVITYCOMPANYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_booking, LAYOUT_ACTIVITYCUSTOMERBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_signup, LAYOUT_ACTIVITYCUSTOMERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_service, LAYOUT_ACTIVITYEDITSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freelancer_add_certificate, LAYOUT_ACTIVITYFREELANCERADDCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freelancer_profile, LAYOUT_ACTIVITYFREELANCERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freelancer_services, LAYOUT_ACTIVITYFREELANCERSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freelancer_services_offered, LAYOUT_ACTIVITYFREELANCERSERVICESOFFERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freelancer_signup, LAYOUT_ACTIVITYFREELANCERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_services, LAYOUT_ACTIVITYOFFERSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_provide_detail, LAYOUT_ACTIVITYPROVIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list, LAYOUT_ACTIVITYREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_service, LAYOUT_ACTIVITYSELECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_detail, LAYOUT_ACTIVITYSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_provider_list, LAYOUT_ACTIVITYSERVICEPROVIDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_type, LAYOUT_ACTIVITYSIGNUPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_member, LAYOUT_ACTIVITYSTAFFMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_certificate, LAYOUT_ACTIVITYUPDATECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_place, LAYOUT_ACTIVITYUPDATEPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_service_list, LAYOUT_ACTIVITYUPDATESERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_your_backgorund, LAYOUT_ACTIVITYYOURBACKGORUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certificate_image_list, LAYOUT_CERTIFICATEIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking, LAYOUT_FRAGMENTBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_home, LAYOUT_FRAGMENTCOMPANYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freelancer_home, LAYOUT_FRAGMENTFREELANCERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_home, LAYOUT_MAPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offered_services_list, LAYOUT_OFFEREDSERVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_list_txt, LAYOUT_SERVICELISTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_text, LAYOUT_SERVICETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcategory, LAYOUT_SUBCATEGORY);
    // This is the 46th put, which matches the capacity given to the array and the count of LAYOUT_
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_image_list, LAYOUT_UPDATEIMAGELIST);
  }

  /**
   * Resolves one root view into its binding. For example, layoutId R.layout.activity_login maps to
   * 17 and selects case LAYOUT_ACTIVITYLOGIN. If the view's tag is "layout/activity_login_0", the
   * method returns a new ActivityLoginBindingImpl built from component and view. A resource id not
   * in the table gives index 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not list returns 0 here. That skips the whole block, including
    // the tag check, and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read from the root view only, so the view passed in must be the root of the
      // inflated layout. The tag is checked before the switch, so a missing tag on any known
      // layout fails the same way, whichever layout it is.
      final Object tag = view.getTag();
      if (tag == null) {
        // A missing tag raises a plain RuntimeException. A tag that is present but wrong raises
        // IllegalArgumentException in the case below, so callers can tell the two failures apart
        // by exception type.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        // Every case follows one pattern: compare the tag with the layout's own "_0" string,
        // construct the binding on a match, and otherwise throw. None of the cases falls through
        // to the next one.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast. A tag that is not a String never matches and ends in the
          // IllegalArgumentException below.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // The received tag is appended to the message, so the failure shows which value was
          // found in place of "layout/activity_change_password_0".
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYPROFILE: {
          if ("layout/activity_company_profile_0".equals(tag)) {
            return new ActivityCompanyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYSIGNUP: {
          if ("layout/activity_company_signup_0".equals(tag)) {
            return new ActivityCompanySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERBOOKING: {
          if ("layout/activity_customer_booking_0".equals(tag)) {
            return new ActivityCustomerBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSIGNUP: {
          if ("layout/activity_customer_signup_0".equals(tag)) {
            return new ActivityCustomerSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWER: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new ActivityDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSERVICE: {
          if ("layout/activity_edit_service_0".equals(tag)) {
            return new ActivityEditServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOT: {
          if ("layout/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELANCERADDCERTIFICATE: {
          if ("layout/activity_freelancer_add_certificate_0".equals(tag)) {
            return new ActivityFreelancerAddCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freelancer_add_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELANCERPROFILE: {
          if ("layout/activity_freelancer_profile_0".equals(tag)) {
            return new ActivityFreelancerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freelancer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELANCERSERVICES: {
          if ("layout/activity_freelancer_services_0".equals(tag)) {
            return new ActivityFreelancerServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freelancer_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELANCERSERVICESOFFERED: {
          if ("layout/activity_freelancer_services_offered_0".equals(tag)) {
            return new ActivityFreelancerServicesOfferedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freelancer_services_offered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELANCERSIGNUP: {
          if ("layout/activity_freelancer_signup_0".equals(tag)) {
            return new ActivityFreelancerSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freelancer_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The main screen follows the same tag rule as every other layout. A root view tagged with
        // another layout's string still fails here, even if that other layout is known to this
        // mapper.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERSERVICES: {
          if ("layout/activity_offer_services_0".equals(tag)) {
            return new ActivityOfferServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVIDEDETAIL: {
          if ("layout/activity_provide_detail_0".equals(tag)) {
            return new ActivityProvideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provide_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEW: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWLIST: {
          if ("layout/activity_review_list_0".equals(tag)) {
            return new ActivityReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSERVICE: {
          if ("layout/activity_select_service_0".equals(tag)) {
            return new ActivitySelectServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEDETAIL: {
          if ("layout/activity_service_detail_0".equals(tag)) {
            return new ActivityServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEPROVIDERLIST: {
          if ("layout/activity_service_provider_list_0".equals(tag)) {
            return new ActivityServiceProviderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_provider_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPTYPE: {
          if ("layout/activity_signup_type_0".equals(tag)) {
            return new ActivitySignupTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFMEMBER: {
          if ("layout/activity_staff_member_0".equals(tag)) {
            return new ActivityStaffMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATECERTIFICATE: {
          if ("layout/activity_update_certificate_0".equals(tag)) {
            return new ActivityUpdateCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPLACE: {
          if ("layout/activity_update_place_0".equals(tag)) {
            return new ActivityUpdatePlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESERVICELIST: {
          if ("layout/activity_update_service_list_0".equals(tag)) {
            return new ActivityUpdateServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_service_list is invalid. Received: " + tag);
        }
        // Both the comparison string and the binding class keep the resource's spelling letter for
        // letter. Both must change together if the resource is renamed.
        case  LAYOUT_ACTIVITYYOURBACKGORUND: {
          if ("layout/activity_your_backgorund_0".equals(tag)) {
            return new ActivityYourBackgorundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_backgorund is invalid. Received: " + tag);
        }
        // Cases 33 onward handle the non-activity layouts. Each still requires the "_0" tag of its
        // own resource name.
        case  LAYOUT_CERTIFICATEIMAGELIST: {
          if ("layout/certificate_image_list_0".equals(tag)) {
            return new CertificateImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKING: {
          if ("layout/fragment_booking_0".equals(tag)) {
            return new FragmentBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYHOME: {
          if ("layout/fragment_company_home_0".equals(tag)) {
            return new FragmentCompanyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREELANCERHOME: {
          if ("layout/fragment_freelancer_home_0".equals(tag)) {
            return new FragmentFreelancerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freelancer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // fragment_home and map_home are separate layouts with separate tags. A view inflated from
        // one cannot be bound as the other.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPHOME: {
          if ("layout/map_home_0".equals(tag)) {
            return new MapHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_home is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFEREDSERVICESLIST: {
          if ("layout/offered_services_list_0".equals(tag)) {
            return new OfferedServicesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offered_services_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICELISTTXT: {
          if ("layout/service_list_txt_0".equals(tag)) {
            return new ServiceListTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_list_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICETEXT: {
          if ("layout/service_text_0".equals(tag)) {
            return new ServiceTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGORY: {
          if ("layout/subcategory_0".equals(tag)) {
            return new SubcategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subcategory is invalid. Received: " + tag);
        }
        // Last case, index 46. A new layout needs its own case added here, or its known index
        // would leave the switch and return null.
        case  LAYOUT_UPDATEIMAGELIST: {
          if ("layout/update_image_list_0".equals(tag)) {
            return new UpdateImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_image_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every known id returns or
    // throws inside its case before getting here. The null tells the caller that this mapper has
    // no binding for the id.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. With a null or empty array it returns null
   * before any lookup. For a known layout it needs a tag on views[0] and throws if that tag is
   * missing. Past that check it can only return null, because the switch below has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root view's tag is read. The other views in the array are not inspected at
      // all.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, control always leaves the switch and reaches the return null below,
      // even for a known layout whose tag is present.
      switch (localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a layout tag back into its resource id. For example, "layout/fragment_home_0" gives
   * R.layout.fragment_home. A null or unknown tag gives 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for "not listed".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here keeps a null tag from ever reaching the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, which triggers its static
    // initializer. The reverse map is therefore built only if some caller asks for a layout id by
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning tmpVal directly would unbox it. Unboxing a
    // missing entry would throw NullPointerException rather than give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its name. Only id 0 is registered, so 0 gives "_all" and every other
   * id gets null from SparseArray.get. The first call loads InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. The list holds one fresh mapper from the data binding base
   * adapters library, so layouts and ids defined there can be resolved alongside the ones in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the name table is created the first time convertBrIdToString reads
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 but only one entry is put. Lookups of any id besides 0 miss and return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with the name "_all". This is the only mapping convertBrIdToString can
      // return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of resource id. Each key
   * must be exactly the string that getDataBinder compares for the same layout. Then a tag read
   * from a view maps back to the resource id whose case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the standard HashMap load factor of 0.75, an initial capacity of 46 rounds up to a
     * 64-slot table with a resize threshold of 48. All 46 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Keys use the "layout/<resource name>_0" form and values are the full com.dratara.R.layout
      // ids. If two keys were equal, the later put would replace the earlier one.
      sKeys.put("layout/activity_change_password_0", com.dratara.R.layout.activity_change_password);
      sKeys.put("layout/activity_company_profile_0", com.dratara.R.layout.activity_company_profile);
      sKeys.put("layout/activity_company_signup_0", com.dratara.R.layout.activity_company_signup);
      sKeys.put("layout/activity_customer_booking_0", com.dratara.R.layout.activity_customer_booking);
      sKeys.put("layout/activity_customer_signup_0", com.dratara.R.layout.activity_customer_signup);
      sKeys.put("layout/activity_drawer_0", com.dratara.R.layout.activity_drawer);
      sKeys.put("layout/activity_edit_profile_0", com.dratara.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_edit_service_0", com.dratara.R.layout.activity_edit_service);
      sKeys.put("layout/activity_forgot_0", com.dratara.R.layout.activity_forgot);
      sKeys.put("layout/activity_freelancer_add_certificate_0", com.dratara.R.layout.activity_freelancer_add_certificate);
      sKeys.put("layout/activity_freelancer_profile_0", com.dratara.R.layout.activity_freelancer_profile);
      sKeys.put("layout/activity_freelancer_services_0", com.dratara.R.layout.activity_freelancer_services);
      sKeys.put("layout/activity_freelancer_services_offered_0", com.dratara.R.layout.activity_freelancer_services_offered);
      sKeys.put("layout/activity_freelancer_signup_0", com.dratara.R.layout.activity_freelancer_signup);
      sKeys.put("layout/activity_help_0", com.dratara.R.layout.activity_help);
      sKeys.put("layout/activity_invite_0", com.dratara.R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", com.dratara.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dratara.R.layout.activity_main);
      sKeys.put("layout/activity_offer_services_0", com.dratara.R.layout.activity_offer_services);
      sKeys.put("layout/activity_provide_detail_0", com.dratara.R.layout.activity_provide_detail);
      sKeys.put("layout/activity_review_0", com.dratara.R.layout.activity_review);
      sKeys.put("layout/activity_review_list_0", com.dratara.R.layout.activity_review_list);
      sKeys.put("layout/activity_select_service_0", com.dratara.R.layout.activity_select_service);
      sKeys.put("layout/activity_service_detail_0", com.dratara.R.layout.activity_service_detail);
      sKeys.put("layout/activity_service_provider_list_0", com.dratara.R.layout.activity_service_provider_list);
      sKeys.put("layout/activity_setting_0", com.dratara.R.layout.activity_setting);
      sKeys.put("layout/activity_signup_type_0", com.dratara.R.layout.activity_signup_type);
      sKeys.put("layout/activity_staff_member_0", com.dratara.R.layout.activity_staff_member);
      sKeys.put("layout/activity_update_certificate_0", com.dratara.R.layout.activity_update_certificate);
      sKeys.put("layout/activity_update_place_0", com.dratara.R.layout.activity_update_place);
      sKeys.put("layout/activity_update_service_list_0", com.dratara.R.layout.activity_update_service_list);
      // This tag keeps the same spelling as the resource and the constant, so a lookup by this tag
      // returns the id whose getDataBinder case accepts it.
      sKeys.put("layout/activity_your_backgorund_0", com.dratara.R.layout.activity_your_backgorund);
      sKeys.put("layout/certificate_image_list_0", com.dratara.R.layout.certificate_image_list);
      sKeys.put("layout/fragment_booking_0", com.dratara.R.layout.fragment_booking);
      sKeys.put("layout/fragment_chat_0", com.dratara.R.layout.fragment_chat);
      sKeys.put("layout/fragment_company_home_0", com.dratara.R.layout.fragment_company_home);
      sKeys.put("layout/fragment_freelancer_home_0", com.dratara.R.layout.fragment_freelancer_home);
      sKeys.put("layout/fragment_history_0", com.dratara.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.dratara.R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", com.dratara.R.layout.fragment_profile);
      sKeys.put("layout/map_home_0", com.dratara.R.layout.map_home);
      sKeys.put("layout/offered_services_list_0", com.dratara.R.layout.offered_services_list);
      sKeys.put("layout/service_list_txt_0", com.dratara.R.layout.service_list_txt);
      sKeys.put("layout/service_text_0", com.dratara.R.layout.service_text);
      sKeys.put("layout/subcategory_0", com.dratara.R.layout.subcategory);
      // This is the 46th entry, matching the 46 puts into INTERNAL_LAYOUT_ID_LOOKUP. The two
      // tables cover the same set of layouts.
      sKeys.put("layout/update_image_list_0", com.dratara.R.layout.update_image_list);
    }
  }
}

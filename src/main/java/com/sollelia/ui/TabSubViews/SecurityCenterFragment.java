/*
 * A Fragment that holds image view fields, preference fields and a delegate interface for four
 * security sections. Every web callback and onClick has an empty body, and getCallback returns
 * null. onCreateView returns the homeFragment field as it stands, without inflating a layout. The
 * delegate is only stored and returned through its getter and setter.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;

import java.io.Serializable;

public class SecurityCenterFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc,
        Serializable,
        View.OnClickListener {
    private static final long serialVersionUID = 3349675439077860427L;

    /**
     * These fields are static, so their values are shared by every instance of the fragment.
     */
    private static ImageView solleLia;

    private ImageView dataSec;

    private ImageView investSec;

    private static ImageView buy;

    private ImageView moneySec;
    
    private ImageView privateSec;

    private ViewGroup homeFragment;

    private Animation animation;

    private Intent intent;

    private static SharedPreferences sp;

    private static boolean isSetted;

    /**
     * Public and static, starting at 1, so any class can read or change it for all instances.
     */
    public static int showHelpIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here. The view shown is whatever homeFragment holds.
        return homeFragment;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onClick(View v) {
       
    }

    // ------------------委托-------------------
    public SecurityCenterFragmentDelegate delegate;

    /**
     * A host sets this to receive the section callbacks. No method shown here calls it.
     */
    public SecurityCenterFragmentDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(SecurityCenterFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface SecurityCenterFragmentDelegate {
        void onPrivateSec();
        void onDataSec();
        void onInvestSec();
        void onMoneySec();
    }
}

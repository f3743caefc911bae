/*
 * Routes a view click to one of thirteen paths chosen by the mode number fixed at construction,
 * casting the owner, payload and context objects to whatever types that path expects. Most paths
 * tell a listener which row was tapped, update an adapter or presenter selection and rebind the
 * list. Others restyle the editor's main text view, copy text to the clipboard, count and open a
 * link, set a crop shape and scroll to it, mirror a view, or confirm a color picker. Mode 1 checks
 * a SKU list, fills a PurchaseFlowParams and sends a request through the billing connection on
 * MainActivity, waiting up to 5000 ms. When that request succeeds, mode 1 starts the returned buy
 * intent.
 */
package app.editor.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorPickCallback;
import app.adapters.ColorSwatchHolder;
import app.adapters.CountAdapter;
import app.adapters.FontAdapter;
import app.adapters.FontListPresenter;
import app.adapters.FontRowHolder;
import app.adapters.ItemAdapter;
import app.adapters.MixedAdapter;
import app.adapters.SizeOptionHolder;
import app.adapters.PreviewViewHolder;
import app.adapters.ShadowColorCallback;
import app.adapters.ShadowSwatchHolder;
import app.adapters.ShapeHolder;
import app.adapters.StrokeShadowPresenter;
import billing.BillingConnection;
import billing.BillingResponses;
import app.billing.BillingResults;
import app.billing.OldPurchaseInfo;
import app.billing.PurchaseTask;
import app.colorpicker.ColorChangeListener;
import app.colorpicker.ColorPickerBuilder;
import app.colorpicker.ColorPickerDialog;
import app.colors.ColorChangeEvent;
import app.colors.ColorPresenter;
import app.cropper.CropShape;
import app.cropper.SnapScroller;
import app.dialogs.ColorDialog;
import editor.EditorItem;
import app.inappmessaging.BillingService;
import app.inappmessaging.PairSelectionListener;
import models.BackgroundItem;
import models.ColorState;
import models.CropModeItem;
import app.items.FontItemState;
import app.model.ItemState;
import models.LinkItem;
import app.overlay.ItemKind;
import app.overlay.StyleEditor;
import app.purchase.PurchaseFlowParams;
import app.listeners.SelectionListener;
import results.BillingResult;
import app.tasks.QueryTask;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.gms.internal.ads.ID;
import com.google.android.gms.internal.measurement.D_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import top.defaults.colorpicker.ColorPickerView;

/**
 * One View.OnClickListener whose behaviour depends entirely on mode. Callers must pass owner,
 * payload and context in the types the matching handler casts them to; a value of the wrong type
 * makes the click throw ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the path in onClick: 0 to 11 each have a branch, and every other value, negative
     * ones included, falls to the color-picker confirm handler.
     */
    public final int mode;
    /**
     * Main object the handler acts on, such as an adapter, presenter, StyleEditor, MainActivity or
     * ColorPickerDialog; in mode 10 it is an ItemKind whose ordinal picks which view to mirror.
     */
    public final Object owner;
    /**
     * Second handler input, such as a row holder, a dialog, a SKU list or a listener; in mode 10
     * it is the ImageView mirrored for ordinals 2 to 4.
     */
    public final Object payload;
    /**
     * Third handler input, such as row state, the text to copy, an Activity or a picker view; in
     * mode 10 it is the View mirrored for ordinal 1. It is an Android Context only where a handler
     * casts it to one.
     */
    public final Object context;

    /**
     * Stores the four values as given. The mode number is the last argument here, but it is the
     * field that decides dispatch.
     */
    public ClickDispatcher(Object owner, Object payload, Object context, int id) {
        this.mode = id;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Runs for the clicked view v. Only modes 7 and 8 read v, passing it to the color picker's
     * show call; every other path ignores it.
     */
    @Override
    public final void onClick(View v) {
        // Scratch locals used only by the inline mode-10 branch.
        View mirroredView;
        float rotation;
        // Each mode maps to one handler below. Mode 10 is handled inline, and mode 12 shares the
        // default branch with every unlisted value.
        switch (mode) {
            case 0: onClick0(v);
            break;
            case 1: onClick1(v);
            break;
            case 2: onClick2(v);
            break;
            case 3: onClick3(v);
            break;
            case 4: onClick4(v);
            break;
            case 5: onClick5(v);
            break;
            case 6: onClick6(v);
            break;
            case 7: onClick7(v);
            break;
            case 8: onClick8(v);
            break;
            case 9: onClick9(v);
            break;
            case 10:
                // Toggles the mirrored state of the view between 0 and 180 degrees.
                switch (((ItemKind) owner).ordinal()) {
                    // Ordinal 1 mirrors the view held in context. The rotation is read once before
                    // any change, so the 0 case sets 180 and then breaks instead of falling into
                    // the reset to 0.
                    case 1:
                        mirroredView = (View) context;
                        rotation = mirroredView.getRotationY();
                        if (rotation == 0f) mirroredView.setRotationY(180f);
                        // Trace: a rotation of 0 sets 180, then breaks because the saved 0 is not
                        // 180; a rotation of 180 skips the first set and is reset to 0; any other
                        // angle, such as 90, is left as it is.
                        if (rotation != 180f) break;
                        mirroredView.setRotationY(0f);
                        break;
                    // Ordinals 2, 3 and 4 apply the same read-once toggle to the ImageView in
                    // payload; ordinal 0 and any other ordinal change nothing.
                    case 2:
                    case 3:
                    case 4:
                        mirroredView = (ImageView) payload;
                        rotation = mirroredView.getRotationY();
                        if (rotation == 0f) mirroredView.setRotationY(180f);
                        if (rotation != 180f) break;
                        mirroredView.setRotationY(0f);
                        break;
                    default:
                        break;
                }
                break;
            case 11: onClick11(v);
            break;
            // Mode 12 and every value outside 0 to 11 end up here.
            default: onClick12(v);
            break;
        }
    }

    /**
     * Copies the color of the tapped MagicZTextView sample in payload onto the editor item's
     * txt_main, then dismisses the ColorDialog in context. The dismiss runs even when the editor,
     * its view or the sample is null.
     */
    private void onClick0(View v) {
        StyleEditor editor = (StyleEditor) this.owner;
        if (editor != null) {
        View editor_view = (View) editor.item.view;
        if (editor_view != null) {
            TextView txt = (MagicZTextView) editor_view.findViewById(R.id.txt_main);
            TextView source = (MagicZTextView) this.payload;
            if (source != null) {
                // getTextColors carries the sample's whole ColorStateList, so its colors for every
                // view state move across, not just the color it currently shows.
                txt.setTextColor(source.getTextColors());
            }
            }
        }

        ((ColorDialog)this.context).dismiss();
    }

    /**
     * Starts a purchase for the first SKU in payload. It closes the main dialog, checks the SKU
     * list, fills a PurchaseFlowParams and runs the request on MainActivity's billing connection.
     * If the request succeeds, the returned buy intent is launched; otherwise a failure result is
     * logged and delivered. An empty list, or a null first entry, only shows a message.
     */
    void onClick1(View v) {
        MainActivity main = (MainActivity) this.owner;
        // payload is a raw List expected to hold SkuDetails. context is the Activity that later
        // starts the buy intent, and its own intent is checked for PROXY_PACKAGE.
        List skuDetails = (List) this.payload;
        Activity activity = (Activity) this.context;
        // The dialog is closed before any check, so it also closes when the list is empty and only
        // the message follows.
        Dialog dialog = main.mainDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Prints the list size to standard output before any check, so an empty list prints 0.
        System.out.println("nnnnnnnnnnnnnpoq001-="+skuDetails.size());
        // Only the first SKU is used. Later entries in payload are dropped, because the working
        // list below is built from this single element.
        if (!skuDetails.isEmpty() && skuDetails.get(0) != null) {
                SkuDetails skuDetails2 = (SkuDetails) skuDetails.get(0);

                // Working list read by every later step; from here on the flow holds exactly one
                // SKU.
                java.util.ArrayList skuDetailsParamsList = new java.util.ArrayList();
                skuDetailsParamsList.add(skuDetails2);
                boolean hasDetails = !skuDetailsParamsList.isEmpty();
                if (hasDetails) {
                    if (!hasDetails) {
                        throw null;
                    } else {
                        if (skuDetailsParamsList.contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        // Multi-SKU rules: each SKU must share the first SKU's type and package
                        // name, except that play_pass_subs on either side skips the comparison.
                        // With the one-element list built above, these loops are not entered.
                        // Failures here throw IllegalArgumentException out of onClick instead of
                        // being delivered as a billing result.
                        if (skuDetailsParamsList.size() > 1) {
                            SkuDetails skuDetails1 = (SkuDetails) skuDetailsParamsList.get(0);
                            String firstType = skuDetails1.getType();
                            int size = skuDetailsParamsList.size();
                            for (int i = 0; i < size; i++) {
                                SkuDetails skuDetails3 = (SkuDetails) skuDetailsParamsList.get(i);
                                if (!firstType.equals("play_pass_subs") && !skuDetails3.getType().equals("play_pass_subs")) {
                                    if (!firstType.equals(skuDetails3.getType())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                            }
                            // Package names come from each SKU's JSON through optString, which
                            // yields an empty string for a missing key, so two SKUs that both lack
                            // the key count as matching.
                            String packageName = skuDetails1.b.optString("packageName");
                            int size2 = skuDetailsParamsList.size();
                            for (int i2 = 0; i2 < size2; i2++) {
                                SkuDetails skuDetails4 = (SkuDetails) skuDetailsParamsList.get(i2);
                                if (!firstType.equals("play_pass_subs") && !skuDetails4.getType().equals("play_pass_subs")) {
                                    if (!packageName.equals(skuDetails4.b.optString("packageName"))) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                        }
                        //Constructs a new PurchaseFlowParams.
                        PurchaseFlowParams billingFlowParams = new PurchaseFlowParams();
                        // True when the first SKU's JSON has a non-empty packageName. It counts as
                        // an extra parameter in the support check below, so a client without
                        // extra-params support turns such a SKU away.
                        billingFlowParams.hasPackageName = hasDetails && !((SkuDetails) skuDetailsParamsList.get(0)).b.optString("packageName").isEmpty();
                        // Account and profile ids stay null, so neither is written into the
                        // request bundle.
                        billingFlowParams.accountId = null;
                        billingFlowParams.obfuscatedProfileId = null;
                        // Both values tested are null literals, so noOldPurchase is true and the
                        // conflict check below never runs.
                        boolean noOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                        if (!noOldPurchase) {
                            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                            if (hasExternalTransactionId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                        }
                        // Old-purchase info with no token, no external id and proration mode 0;
                        // with these defaults none of the old-SKU keys go into the bundle.
                        OldPurchaseInfo oldPurchaseInfo = new OldPurchaseInfo(0);
                        oldPurchaseInfo.purchaseToken = null;
                        oldPurchaseInfo.prorationMode = 0;
                        oldPurchaseInfo.externalTransactionId = null;
                        billingFlowParams.oldPurchaseInfo = oldPurchaseInfo;
                        // A fresh copy of the working list; the billing branch copies it once more
                        // before it iterates.
                        billingFlowParams.skuDetailsList = new java.util.ArrayList(skuDetailsParamsList);
                        billingFlowParams.offerPersonalized = false;
                        com.google.android.gms.internal.play_billing.c_2 listCursor = com.google.android.gms.internal.play_billing.e_2.w;
                        com.google.android.gms.internal.play_billing.e_2 productList = com.google.android.gms.internal.play_billing.h_2.z;
                        // The product list stored here is the one tested with isEmpty later, both
                        // in the ProductDetails support check and when choosing the request task
                        // number.
                        billingFlowParams.productDetails = productList;
                        // Billing connection kept on MainActivity. Each failure below is logged on
                        // it through logEvent, and every failure except the two early-returning
                        // ones goes to deliverResult at the end.
                        BillingConnection billingClient = main.cacheHolder;
                        // No service connection, or a connection without a bound service, gives
                        // the notConnected result, logged under event code 12.
                        if (billingClient.serviceConnection == null || (BillingService) billingClient.serviceConnection.service == null) {
                            BillingResult billingResult = BillingResponses.notConnected;
                            billingClient.logEvent(BillingResults.buildEvent(12, 2, billingResult));
                        } else {
                            BillingResult result;
                            // A connection that reports it is not ready gives serviceDisconnected,
                            // logged under event code 2.
                            if (!billingClient.isReady()) {
                                result = BillingResponses.serviceDisconnected;
                                billingClient.logEvent(BillingResults.buildEvent(2, 2, result));
                            } else {
                                // Copies the SKUs again and takes the first one; that SKU's
                                // productId and type name the item the request is for.
                                java.util.ArrayList arrayList = new java.util.ArrayList();
                                arrayList.addAll((java.util.ArrayList) billingFlowParams.skuDetailsList);
                                productList = (com.google.android.gms.internal.play_billing.e_2) billingFlowParams.productDetails;
                                Iterator it = arrayList.iterator();
                                SkuDetails skuDetails5;
                                if (it.hasNext()) {
                                    skuDetails5 = (SkuDetails) it.next();
                                }else {
                                    skuDetails5=null;
                                }

                                Iterator it1 = productList.iterator();
                                ID.q(it1.hasNext() ? it1.next() : null);
                                // skuDetails5 is non-null here, because the single entry copied in
                                // was checked non-null before the working list was built.
                                String productId = skuDetails5.b.optString("productId");
                                String skuType = skuDetails5.getType();
                                // Subscription SKUs need subscriptionsSupported, and other types
                                // pass straight on. A subs SKU on a client without that support
                                // gets subscriptionsUnsupported, event code 9.
                                if (!skuType.equals("subs") || billingClient.subscriptionsSupported) {
                                    // True when every extra field is at its default, or when the
                                    // client supports extra params. Trace: null account, profile
                                    // and external ids, proration 0, offerPersonalized false and
                                    // hasPackageName false give true. The same SKU with a
                                    // packageName gives false unless extraParamsSupported is set,
                                    // and then extraParamsUnsupported is logged as event 18.
                                    boolean noExtraParams = (((String) billingFlowParams.accountId) == null && ((String) billingFlowParams.obfuscatedProfileId) == null && ((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).externalTransactionId == null && ((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).prorationMode == 0 && !billingFlowParams.hasPackageName && !billingFlowParams.offerPersonalized) || billingClient.extraParamsSupported;
                                    if (!noExtraParams) {
                                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        result = BillingResponses.extraParamsUnsupported;
                                        billingClient.logEvent(BillingResults.buildEvent(18, 2, result));
                                    } else if (arrayList.size() > 1 && !billingClient.multiItemSupported) {
                                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                        result = BillingResponses.multiItemUnsupported;
                                        billingClient.logEvent(BillingResults.buildEvent(19, 2, result));
                                    } else {
                                        // A non-empty product list needs productDetailsSupported;
                                        // otherwise productDetailsUnsupported is logged as 20.
                                        // failureCode records which request ran, for logging a
                                        // failed response that came back without a bundle.
                                        if (productList.isEmpty() || billingClient.productDetailsSupported) {
                                            Future future;
                                            int failureCode;
                                            // Without extra-params support, the request is a
                                            // QueryTask carrying only the product id and type, and
                                            // its failures are logged as 80; the bundle below is
                                            // not built at all.
                                            if (!billingClient.extraParamsSupported) {
                                                future = billingClient.executeAsync(new QueryTask(billingClient, productId, skuType, 4), 5000L, null, billingClient.handler);
                                                failureCode = 80;
                                            } else {
                                                // With extra-params support, a request bundle is
                                                // built from the client flags and the flow params.
                                                // Each optional key is put only when its value is
                                                // set, so defaults add nothing.
                                                boolean pendingEnabled = billingClient.pendingPurchasesEnabled;
                                                boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                                String version = billingClient.libraryVersion;
                                                // The library version string is the one entry every
                                                // bundle gets.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", version);
                                                int prorationMode = ((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).prorationMode;
                                                // Proration mode 0 means none and is left out of the
                                                // bundle.
                                                if (prorationMode != 0) {
                                                    bundle.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty((String) billingFlowParams.accountId)) {
                                                    bundle.putString("accountId", (String) billingFlowParams.accountId);
                                                }
                                                if (!TextUtils.isEmpty((String) billingFlowParams.obfuscatedProfileId)) {
                                                    bundle.putString("obfuscatedProfileId", (String) billingFlowParams.obfuscatedProfileId);
                                                }
                                                if (billingFlowParams.offerPersonalized) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace", new java.util.ArrayList(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).purchaseToken)) {
                                                    bundle.putString("oldSkuPurchaseToken", ((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).purchaseToken);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).externalTransactionId)) {
                                                    bundle.putString("originalExternalTransactionId", ((OldPurchaseInfo) billingFlowParams.oldPurchaseInfo).externalTransactionId);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // Client-wide switches are copied in only as true
                                                // flags; a false switch adds no key.
                                                if (pendingEnabled) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (alternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                // The offer token, offer id, offer type and docid
                                                // lists each get one entry per SKU, even an empty
                                                // one, so their indexes line up with the SKU order.
                                                // Each list is put only when at least one entry is
                                                // non-empty, or for types, non-zero.
                                                if (!arrayList.isEmpty()) {
                                                    java.util.ArrayList stringArrayList = new java.util.ArrayList();
                                                    java.util.ArrayList stringArrayList2 = new java.util.ArrayList();
                                                    java.util.ArrayList stringArrayList3 = new java.util.ArrayList();
                                                    java.util.ArrayList integerArrayList = new java.util.ArrayList();
                                                    java.util.ArrayList stringArrayList4 = new java.util.ArrayList();
                                                    Iterator it2 = arrayList.iterator();
                                                    boolean hasOfferIdToken = false;
                                                    boolean hasOfferId = false;
                                                    int offerTypes = 0;
                                                    boolean hasSerializedDocid = false;
                                                    while (it2.hasNext()) {
                                                        SkuDetails skuDetails6 = (SkuDetails) it2.next();
                                                        // skuDetailsTokens differs from the other lists: it
                                                        // collects only non-empty tokens, so it can be
                                                        // shorter than the SKU count.
                                                        if (!skuDetails6.b.optString("skuDetailsToken").isEmpty()) {
                                                            stringArrayList.add(skuDetails6.b.optString("skuDetailsToken"));
                                                        }
                                                        JSONObject jSONObject = skuDetails6.b;
                                                        String docid;
                                                        // The offer token is read from offerIdToken and
                                                        // falls back to offer_id_token when the first key is
                                                        // missing or empty.
                                                        String offerIdToken = jSONObject.optString("offerIdToken");
                                                        if (offerIdToken.isEmpty()) {
                                                            offerIdToken = skuDetails6.b.optString("offer_id_token");
                                                        }
                                                        String offerId = skuDetails6.b.optString("offer_id");
                                                        // optInt gives 0 for a missing key, which counts as
                                                        // no offer type.
                                                        int offerType = skuDetails6.b.optInt("offer_type");
                                                        String serializedDocid = skuDetails6.b.optString("serializedDocid");
                                                        stringArrayList2.add(offerIdToken);
                                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                        stringArrayList3.add(offerId);
                                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                                        integerArrayList.add(offerType);
                                                        // offerTypes works as a flag: it becomes 1 once any
                                                        // SKU has a non-zero offer type, and it stays 1.
                                                        offerTypes |= offerType != 0 ? 1 : 0;
                                                        hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                        docid = serializedDocid;
                                                        stringArrayList4.add(docid);
                                                    }
                                                    // Example: one SKU with a non-empty skuDetailsToken,
                                                    // no offer keys and type 0 puts only
                                                    // skuDetailsTokens. SKU_OFFER_ID_TOKEN_LIST stays
                                                    // absent, which lets the offer-token support check
                                                    // below pass on any client.
                                                    if (!stringArrayList.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", stringArrayList);
                                                    }
                                                    if (hasOfferIdToken) {
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", stringArrayList2);
                                                    }
                                                    if (hasOfferId) {
                                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", stringArrayList3);
                                                    }
                                                    if (offerTypes != 0) {
                                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", integerArrayList);
                                                    }
                                                    if (hasSerializedDocid) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", stringArrayList4);
                                                    }
                                                    // The first SKU travels as productId, and the SKUs
                                                    // after it go into additionalSkus and
                                                    // additionalSkuTypes as parallel lists. With three
                                                    // SKUs, both lists hold two entries, taken from
                                                    // indexes 1 and 2.
                                                    if (arrayList.size() > 1) {
                                                        java.util.ArrayList arrayList2 = new java.util.ArrayList(arrayList.size() - 1);
                                                        java.util.ArrayList arrayList3 = new java.util.ArrayList(arrayList.size() - 1);
                                                        for (int i4 = 1; i4 < arrayList.size(); i4++) {
                                                            arrayList2.add(((SkuDetails) arrayList.get(i4)).b.optString("productId"));
                                                            arrayList3.add(((SkuDetails) arrayList.get(i4)).getType());
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", arrayList2);
                                                        bundle.putStringArrayList("additionalSkuTypes", arrayList3);
                                                    }
                                                } else {
                                                    // Taken only when the SKU list is empty. Here
                                                    // SKU_OFFER_ID_TOKEN_LIST is put even when it is
                                                    // empty, and the other lists are put only when they
                                                    // are non-empty.
                                                    java.util.ArrayList arrayList4 = new java.util.ArrayList(productList.size() - 1);
                                                    java.util.ArrayList arrayList5 = new java.util.ArrayList(productList.size() - 1);
                                                    java.util.ArrayList arrayList6 = new java.util.ArrayList();
                                                    java.util.ArrayList arrayList7 = new java.util.ArrayList();
                                                    java.util.ArrayList arrayList8 = new java.util.ArrayList();
                                                    if (productList.size() > 0) {
                                                        ID.q(productList.get(0));
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList7);
                                                    if (!arrayList6.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", arrayList6);
                                                    }
                                                    if (!arrayList8.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList8);
                                                    }
                                                    if (!arrayList4.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", arrayList4);
                                                        bundle.putStringArrayList("additionalSkuTypes", arrayList5);
                                                    }
                                                }
                                                // A bundle holding SKU_OFFER_ID_TOKEN_LIST needs
                                                // offerTokenSupported. Otherwise
                                                // offerTokenUnsupported is logged as 21 and
                                                // delivered at once, and the method returns.
                                                if (!bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") || billingClient.offerTokenSupported) {
                                                    // Stays true unless the first SKU names a package,
                                                    // and feeds the task number chosen below.
                                                    boolean noPackageName = true;
                                                    if (!TextUtils.isEmpty(skuDetails5.b.optString("packageName"))) {
                                                        bundle.putString("skuPackageName", skuDetails5.b.optString("packageName"));
                                                        noPackageName = false;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("accountName", null);
                                                    }
                                                    // The launching activity's intent may carry
                                                    // PROXY_PACKAGE. When it does, that package name and
                                                    // its version name are added, with the text package
                                                    // not found when the package manager cannot resolve
                                                    // it. A null intent is only logged.
                                                    Intent intent = activity.getIntent();
                                                    if (intent == null) {
                                                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                        bundle.putString("proxyPackage", stringExtra);
                                                        try {
                                                            bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException unused) {
                                                            bundle.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // Task number: 17 when productDetailsSupported is
                                                    // set and the product list is non-empty; otherwise
                                                    // 15 when skuPackageNameSupported is set and a
                                                    // package name was found; otherwise 9 when pending
                                                    // purchases are enabled, or else 6. Trace: an empty
                                                    // product list, a package name present and
                                                    // skuPackageNameSupported true give 15. Failures of
                                                    // this request are logged as 78.
                                                    future = billingClient.executeAsync(new PurchaseTask(billingClient, (!billingClient.productDetailsSupported || productList.isEmpty()) ? !billingClient.skuPackageNameSupported || noPackageName ? billingClient.pendingPurchasesEnabled?9:6 : 15 : 17, productId, skuType, billingFlowParams, bundle), 5000L, null, billingClient.handler);
                                                    failureCode = 78;
                                                } else {
                                                    result = BillingResponses.offerTokenUnsupported;
                                                    billingClient.logEvent(BillingResults.buildEvent(21, 2, result));
                                                    billingClient.deliverResult(result);
                                                    return;
                                                }
                                            }
                                            try {
                                                // A null future is treated as a lost service:
                                                // serviceDisconnected is logged under event code 25
                                                // and delivered, and the method returns.
                                                if (future == null) {
                                                    result = BillingResponses.serviceDisconnected;
                                                    billingClient.logEvent(BillingResults.buildEvent(25, 2, result));
                                                    billingClient.deliverResult(result);
                                                    return;
                                                }
                                                // Blocks the click thread for at most 5000 ms
                                                // waiting for the result bundle; executeAsync was
                                                // given the same limit.
                                                Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = com.google.android.gms.internal.play_billing.p_2.a("BillingClient", bundle2);
                                                String debugMessage = com.google.android.gms.internal.play_billing.p_2.c("BillingClient", bundle2);
                                                // A non-zero response code becomes a result carrying
                                                // the bundle's debug message. It is logged as 23
                                                // when a bundle came back, or as the request's
                                                // failureCode (78 or 80) otherwise, then delivered.
                                                if (responseCode != 0) {
                                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    BillingResult billingResult2 = BillingResponses.create(responseCode, debugMessage);
                                                    billingClient.logEvent(BillingResults.buildEvent(bundle2 != null ? 23 : failureCode, 2, billingResult2));
                                                    billingClient.deliverResult(billingResult2);
                                                    return;
                                                }
                                                // Response 0: the PendingIntent stored under
                                                // BUY_INTENT is passed to ProxyBillingActivity,
                                                // which the context activity starts. This path
                                                // returns without calling deliverResult.
                                                Intent intent2 = new Intent(activity, (Class<?>) ProxyBillingActivity.class);
                                                intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                                                activity.startActivity(intent2);
                                                result = BillingResponses.ok;
                                                return;
                                            } catch (Exception e) {
                                                // Timeouts and cancellations give serviceTimeout
                                                // under event code 4. Any other exception, including
                                                // an interrupted wait or a failed task, gives
                                                // serviceDisconnected under code 5. Both paths then
                                                // reach deliverResult.
                                                if (!(e instanceof TimeoutException) && !(e instanceof CancellationException)) {
                                                    com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                    result = BillingResponses.serviceDisconnected;
                                                    billingClient.logEvent(BillingResults.buildEvent(5, 2, result));
                                                } else {
                                                    com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                    result = BillingResponses.serviceTimeout;
                                                    billingClient.logEvent(BillingResults.buildEvent(4, 2, result));
                                                }
                                            }
                                        } else {
                                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            result = BillingResponses.productDetailsUnsupported;
                                            billingClient.logEvent(BillingResults.buildEvent(20, 2, result));
                                        }
                                    }
                                } else {
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                    result = BillingResponses.subscriptionsUnsupported;
                                    billingClient.logEvent(BillingResults.buildEvent(9, 2, result));
                                }
                            }
                            // Single delivery point for every failure that did not return early
                            // above.
                            billingClient.deliverResult(result);
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
        }else {
            // Reached when payload is empty or its first entry is null; no billing call is made.
            main.showMessage("Packages under Process");
        }
    }

    /**
     * Dismisses the dialog in payload, puts the context string on the clipboard as plain text
     * under a fixed label, and shows a short toast quoting the copied text.
     */
    void onClick2(View v){
        MixedAdapter adapter = (MixedAdapter) this.owner;
        Dialog dialog = (Dialog) this.payload;
        dialog.dismiss();

        // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE, and the service is
        // looked up from the adapter's activity.
        ClipboardManager clipboard = (ClipboardManager)  adapter.activity.getSystemService("clipboard");
        String label = "StylishFonts";
        String copyText = (String) this.context;
        ClipData clip = ClipData.newPlainText(label, copyText);
        clipboard.setPrimaryClip(clip);

        // The message wraps the text in quotes padded with spaces, so copying abc shows " abc "
        // with Copied on the next line.
        Toast toast = Toast.makeText(adapter.activity, "\" "+copyText+" \"\n  Copied", Toast.LENGTH_SHORT);

        // A ToastCancelTask for this toast goes on a Handler tied to the calling thread's looper,
        // posted 1500 ms ahead before show is called, so the delay counts from the post.
        new Handler().postDelayed(new ToastCancelTask(toast, 3), 1500);
        if(toast!=null)
        toast.show();
    }

    /**
     * Selects the tapped row. The adapter's callback hears the position first, then the row's
     * ItemState is flagged selected, the adapter stores the position, and every row rebinds.
     */
    void onClick3(View v){
        ItemAdapter adapter = (ItemAdapter) this.owner;
        PreviewViewHolder holder = (PreviewViewHolder) this.payload;
        ((SelectionListener) adapter.callback).onItemSelected(holder.getPosition());
        ItemState state = (ItemState) this.context;
        state.selected = true;
        adapter.selected = holder.getPosition();
        // Rebinds every row, not only the tapped one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts a link tap, saves the new count under pr2, then asks the system to open the item's
     * url with ACTION_VIEW.
     */
    void onClick4(View v){
        CountAdapter adapter = (CountAdapter) this.owner;
        D_2 preferences = (D_2) this.payload;
        LinkItem item = (LinkItem)this.context;
        int count = adapter.count + 1;
        adapter.count = count;
        // The count lives on the adapter and is written from memory. Trace: adapter.count 4
        // becomes 5, and 5 is stored. commit writes synchronously on the click thread, before the
        // view intent starts.
        android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) preferences.w;
        editor.putInt("pr2", count);
        editor.commit();

        // The item's url string is parsed as given and becomes the intent data.
        Intent to_browser = new Intent(Intent.ACTION_VIEW);
        to_browser.setData(Uri.parse(item.url));
        adapter.context.startActivity(to_browser);
    }

    /**
     * Applies the tapped crop preset and scrolls the options list to the tapped row. The preset
     * comes from the CropModeItem's mode, not from the row position, so the list order need not
     * match the preset numbering.
     */
    void onClick5(View v){
        ItemAdapter adapter = (ItemAdapter) this.owner;
        CropModeItem item = (CropModeItem) this.payload;
        int cropMode = item.mode;
        ShapeHolder holder = (ShapeHolder) this.context;
        int rowPosition = holder.getPosition();
        PairSelectionListener pairListener = (PairSelectionListener) adapter.callback;
        // The adapter's callback is a pair: its first item is the crop activity, and its second is
        // the options list's layout manager.
        CropImageActivity crop_activity = (CropImageActivity) pairListener.first;

        // Modes 0 to 20 each map to one CropShape; for example, 2 gives INSTA_1_1 and 19 gives
        // CIRCLE. Any other number keeps the current shape but still scrolls and selects. Every
        // case checks cropImageView itself, so a null view skips only the shape change.
        switch (cropMode){
            case 0:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.FREE);
                break;
            case 1:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.FIT_IMAGE);
                break;
            case 2:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.INSTA_1_1);
                break;
            case 3:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.INSTA_4_5);
                break;
            case 4:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.INSTA_9_16);
                break;
            case 5:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_5_4);
                break;
            case 6:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_3_4);
                break;
            case 7:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_4_3);
                break;
            case 8:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.FB_1_91);
                break;
            case 9:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.FB_16_9);
                break;
            case 10:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.PIN_2_3);
                break;
            case 11:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_3_2);
                break;
            case 12:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_9_16);
                break;
            case 13:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_16_9);
                break;
            case 14:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.RATIO_1_2);
                break;
            case 15:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.YTB_16_9);
                break;
            case 16:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.TWT_3_1);
                break;
            case 17:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.TWT_16_8);
                break;
            case 18:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.SQUARE);
                break;
            case 19:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.CIRCLE);
                break;
            case 20:
                if(crop_activity.cropImageView!=null)
                    crop_activity.cropImageView.setCropMode(CropShape.CIRCLE_SQUARE);
                break;
        }
        // The options RecyclerView; the scroller is built with its context.
        View recycler = crop_activity.optionsRecycler;
        LinearLayoutManager layout = (LinearLayoutManager) pairListener.second;
        // A scroller is only built when the layout manager is a ScrollVectorProvider. Its target is
        // the tapped row position, not the crop mode.
        SnapScroller scroller = null;
        if (layout instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) scroller = new SnapScroller(crop_activity, recycler.getContext(), layout);
        if (scroller != null) {
            scroller.setTargetPosition(rowPosition);
            layout.startSmoothScroll(scroller);
        }
        // Selection and the full rebind follow the scroll start, whatever the mode was.
        adapter.selected = holder.getPosition();
        adapter.notifyDataSetChanged();
    }

    /**
     * Tells the adapter's callback which background row was tapped, stores that position as
     * adapter.selected, and rebinds every row.
     */
    void onClick6(View v){

        ItemAdapter adapter = (ItemAdapter) this.owner;
        SizeOptionHolder holder = (SizeOptionHolder) this.payload;
        BackgroundItem item = (BackgroundItem) this.context;
        int position = holder.getPosition();
        SelectionListener listener = (SelectionListener) adapter.callback;
        listener.onItemSelected(position);
        adapter.selected = holder.getPosition();
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles a text-color swatch. Position 0 opens a color picker that starts at the text's
     * current color; any other position applies the row's ColorState color straight to the
     * editor's text. The optional extra listener hears the position first. With no StyleEditor
     * header, no item view, or no txt_main in it, nothing else happens.
     */
    void onClick7(View v){
        FontAdapter adapter = (FontAdapter) this.owner;
        ColorSwatchHolder holder = (ColorSwatchHolder) this.payload;
        ColorState state = (ColorState) this.context;
        SelectionListener extra = (SelectionListener) adapter.extra;

        if(extra != null)
            extra.onItemSelected(holder.getPosition());
        StyleEditor header = (StyleEditor) adapter.header;
        if(header !=null){
            EditorItem editorItem = header.item;
            View editor_view = (View) editorItem.view;
            if(editor_view!=null){
                TextView text = (MagicZTextView) editor_view.findViewById(R.id.txt_main);
                if(text!=null){
                    // txt_main only gates this step; the color is set on the view
                    // StyleEditor.findTextView returns for the item's view.
                    if (holder.getPosition()!=0) StyleEditor.findTextView((View) editorItem.view).setTextColor(state.color);
                    else {
                        int color = (StyleEditor.findTextView((View) editorItem.view).getCurrentTextColor());
                        // Picker setup: starts at the current text color with brightness on and
                        // alpha off. A ColorPickCallback built with this adapter and 0 receives
                        // the chosen color.
                        ColorPickerBuilder builder = new ColorPickerBuilder((Activity) adapter.context);
                        builder.initialColor = color;
                        builder.enableBrightness = true;
                        builder.enableAlpha = false;
                        builder.okTitle = "Choose";
                        builder.cancelTitle = "Cancel";
                        builder.showIndicator = true;
                        builder.showValue = false;
                        ColorPickCallback callback = new ColorPickCallback(adapter, 0);
                        ColorPickerDialog dialog = new ColorPickerDialog(builder);
                        dialog.show(v, callback);
                    }
                    // Runs in both branches, so in the picker branch the list rebinds before any
                    // color has been picked.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
  /**
   * Applies the tapped color to the effect named by presenter.effect. Position 0 opens a picker
   * seeded with the seashell color resource instead of the current color, and an unknown effect
   * name changes nothing.
   */
  void onClick8(View v){
      StrokeShadowPresenter presenter = (StrokeShadowPresenter) this.owner;
      ShadowSwatchHolder holder = (ShadowSwatchHolder) this.payload;
      ColorState state = (ColorState) this.context;


      // The listener hears the position before any style is applied, even when the style or its
      // view is missing.
      if(presenter.listener !=null)
          presenter.listener.onItemSelected(holder.getPosition());
      if(presenter.style !=null){
          View editor_view = (View) presenter.style.item.view;
          if(editor_view!=null){
              TextView text = (MagicZTextView) editor_view.findViewById(R.id.txt_main);
              if(text!=null){
                  if (holder.getPosition()!=0) {

                      // Only stroke, shadow, neon and textBg apply anything; any other effect name
                      // changes no style, though the list still rebinds below.
                      switch (presenter.effect){
                          case "stroke":
                              // An unset stroke, width 0, gets width 2, and a width already set is
                              // kept. Trace: width 0 becomes setStroke(color, 2), while width 5
                              // stays 5.
                              float stroke_width = StyleEditor.findTextView(editor_view).getStrokeWidth();
                              if(stroke_width==0){
                                  stroke_width = 2;
                              }
                              StyleEditor.findTextView(editor_view).setStroke(state.color,stroke_width);
                              break;
                          case "shadow":
                              if(StyleEditor.findTextView(editor_view)!=null) {
                                  // The current shadow values are saved on the presenter, and each
                                  // zero is raised to 1 on its own. Trace: radius 0, dx 3, dy 0
                                  // give setShadowLayer(1, 3, 1, color). A shadow already set
                                  // keeps its geometry and only takes the new color.
                                  presenter.shadowRadius = StyleEditor.findTextView(editor_view).getShadowRadius();
                                  presenter.shadowDx = StyleEditor.findTextView(editor_view).getShadowDx();
                                  presenter.shadowDy = StyleEditor.findTextView(editor_view).getShadowDy();
                                  if (presenter.shadowDx == 0) presenter.shadowDx = 1;
                                  if (presenter.shadowDy == 0) presenter.shadowDy = 1;
                                  if (presenter.shadowRadius == 0) presenter.shadowRadius = 1;
                                  StyleEditor.findTextView(editor_view).setShadowLayer(presenter.shadowRadius, presenter.shadowDx, presenter.shadowDy, state.color);
                              }
                              break;
                          case "neon":
                              if(StyleEditor.findTextView(editor_view)!=null) {
                                  // Neon is a zero-offset shadow in the chosen color plus a
                                  // width-1 stroke in the same color. Only the radius is read,
                                  // raised from 0 to 1, and saved on the presenter.
                                  presenter.shadowRadius = StyleEditor.findTextView(editor_view).getShadowRadius();
                                  if (presenter.shadowRadius == 0) presenter.shadowRadius = 1;
                                  StyleEditor.findTextView(editor_view).setShadowLayer(presenter.shadowRadius, 0, 0, state.color);
                                  StyleEditor.findTextView(editor_view).setStroke(state.color, 1);
                              }
                              break;
                          case "textBg":
                              // Tints the text background (the shape from the radius bar), or sets one.
                              if (text.getBackground() != null) text.getBackground().setTint(state.color);
                              else text.setBackgroundColor(state.color);
                              break;

                      }
                      // Only the swatch path rebinds; opening the picker at position 0 leaves the
                      // list as it is.
                      presenter.notifyDataSetChanged();
                  }
                  else {
                      int color = (presenter.context.getResources().getColor(R.color.seashell));
                      ColorPickerBuilder builder = new ColorPickerBuilder(presenter.context);
                      builder.initialColor = color;
                      builder.enableBrightness = true;
                      builder.enableAlpha = false;
                      builder.okTitle = "Choose";
                      builder.cancelTitle = "Cancel";
                      builder.showIndicator = true;
                      builder.showValue = false;
                      // The chosen color goes to a ShadowColorCallback built with the presenter
                      // and this row's ColorState; nothing is applied in this method for that
                      // path.
                      ShadowColorCallback callback = new ShadowColorCallback(presenter,state);
                      ColorPickerDialog dialog = new ColorPickerDialog(builder);
                      dialog.show(v, callback);
                  }
              }
          }
      }

    }
    /**
     * Toggles the tapped font row: tapping the selected row clears the selection to -1, and
     * tapping any other row selects it. The listener hears the position before the toggle, in both
     * cases.
     */
    void onClick9(View v){
        FontListPresenter presenter = (FontListPresenter) this.owner;
        FontRowHolder holder = (FontRowHolder) this.payload;
        FontItemState state = (FontItemState) this.context;

        presenter.listener.onItemSelected(holder.getPosition());
        // The deselect path rebinds only this one row, while the select path rebinds every row.
        if (holder.getPosition() == presenter.selectedPosition) {
            state.selected = false;
            presenter.selectedPosition = -1;
            presenter.notifyItemRangeChanged(holder.getPosition(), 1);
        } else {
            state.selected = true;
            presenter.selectedPosition = holder.getPosition();
            presenter.notifyDataSetChanged();
        }

        // lastSelected always ends equal to selectedPosition. Trace: with selectedPosition 3,
        // tapping row 3 leaves both at -1, while tapping row 5 leaves both at 5.
        presenter.lastSelected = presenter.selectedPosition;

    }

    /**
     * Selects a color row unless its FontItemState is locked. The listener hears the position even
     * for a locked row, but a locked row changes no flag, selection or binding.
     */
    void onClick11(View v){
        ColorPresenter presenter = (ColorPresenter) this.owner;
        ColorChangeEvent holder = (ColorChangeEvent) this.payload;
        presenter.listener.onItemSelected(holder.getPosition());
        FontItemState state = (FontItemState) this.context;
        if (!state.locked) {
            state.selected = true;
            presenter.selectedPosition = holder.getPosition();
            presenter.notifyDataSetChanged();
            // lastSelected moves only together with selectedPosition, so tapping a locked row
            // leaves both unchanged.
            presenter.lastSelected = presenter.selectedPosition;
        }
    }

    /**
     * Confirm action of the color picker: closes its dialog, then passes the picker view's current
     * color to the listener. With a null listener, the dialog just closes.
     */
    void onClick12(View v){
        ColorPickerDialog dialog = (ColorPickerDialog) this.owner;
        ColorChangeListener listener = (ColorChangeListener) this.payload;
        ColorPickerView pickerView = (ColorPickerView) this.context;
        // The inner dialog is dismissed first, and the color is read from the picker view after
        // that.
        dialog.dialog.dismiss();
        if(listener!=null){
            listener.onColorChanged(pickerView.getColor());
        }
    }

}

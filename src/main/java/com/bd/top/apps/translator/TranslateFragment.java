/*
 * Translates up to 499 characters of typed, pasted or spoken text between two languages chosen in
 * two spinners. It sends the text to a remote endpoint on a background task and shows the parsed
 * reply. onCreateView wires the views, prefs, speaker and history database. The translate button
 * and a voice recognition result each start a TranslateTask. The task's translate step builds its
 * request from the spinner positions stored in prefs under lPos and rPos, parses the JSON reply
 * and writes a history row. showResult then puts the text on screen, stops the button's spin and
 * may show an ad, depending on the activity's counter. lastInput holds the text last sent, so
 * unchanged input is not sent twice.
 */
package com.bd.top.apps.translator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONObject;

import ads.myhouseads2lib.b_2;

/**
 * Implements View.OnClickListener so the ten small buttons can share one handler, onClick, which
 * forwards to onClickFab. The translate button and the swap button get their own anonymous
 * listeners instead.
 */
public class TranslateFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    /**
     * Holds the request started by the translate button or by a voice result. The task sets this
     * back to null itself, in showResult when it finishes or in onCancelled when it is cancelled.
     */
    private TranslateTask translateTask=null;
    /**
     * Set in onAttach by casting the context. showResult reads counter, interstitialAd and
     * houseAds from it, so it must be set before any task completes.
     */
    private MainActivity activity;
    /**
     * A single Animation instance played on whichever small button was tapped. Its end listener
     * clears the animation from all ten buttons at once.
     */
    Animation bounceAnimation;
    /**
     * Receives one row per successful translation, written from the worker thread in translate.
     */
    HistoryDatabase historyDb;
    /**
     * Parallel to localeCodes: the entry at index i is the display name for the code at index i.
     * Spinner positions index both arrays.
     */
    String[] languageNames;
    String[] localeCodes;
    /**
     * A fixed-size list view over localeCodes, used to turn a stored spinner position into a
     * locale code for the request and for speech input.
     */
    List<String> languageList;
    int pendingCount = 0;
    ImageButton translateButton,pasteButton;
    /**
     * The text of the last request that was sent. A translate tap on text equal to this only spins
     * the button. It is cleared when either language changes or a request fails, so the same text
     * can be sent again.
     */
    String lastInput=  "";
    boolean busy = false;
    /**
     * The "appData" preferences hold lPos and rPos, the two spinner positions. Every read in this
     * class uses the defaults 136 and 56, so the defaults must stay the same everywhere.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    View rootView;
    /**
     * Created and initialised in onCreateView and shut down in onDestroyView, so each view
     * lifetime gets its own instance.
     */
    Speaker speaker;
    ProgressBar progressBar;
    int retryCount = 0;
    EditText inputText;
    /**
     * Shows the last successful result. It is also restored from the "trans" argument when the
     * fragment is created with arguments.
     */
    TextView outputText;
    ImageView swapButton;
    /**
     * Both spinners are found in the activity's window, not in this fragment's layout, so they
     * must already exist when onCreateView runs.
     */
    Spinner sourceSpinner;
    Spinner targetSpinner;


    /**
     * Spins the view about its own centre, from 0 to toDegrees, over 500 ms, and keeps the final
     * angle because of setFillAfter. For example, 720 degrees makes two full turns in half a
     * second. With repeat the spin never stops by itself and the progress bar is shown when it
     * starts. Any end, including a cancel, hides the bar.
     */
    private void rotateView(float toDegrees,final View view,final boolean repeat) {
        RotateAnimation anim = new RotateAnimation(0.0f,toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        // An infinite repeat count is used only for the in-flight request spin. showResult stops
        // it by cancelling the button's animation.
        if (repeat) {
            anim.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Only the repeating spin shows the progress bar. One-shot spins, such as the swap
                // or the empty-input shake, leave it as it is.
                if (repeat) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Animation.cancel() also fires this callback. That is how cancelling the request
                // spin in showResult hides the progress bar.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true only when the active network is connected or connecting. getActiveNetworkInfo
     * returns null when there is no default network, and the exception that follows, like a
     * missing activity, is caught and reported as false.
     */
    @SuppressLint({"WrongConstant"})
    private boolean isNetworkAvailable() {
        try {
            return ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Launches the system speech recogniser for free-form speech in the current source language,
     * showing the speech_prompt string. The recognised text arrives later in onActivityResult. If
     * no app handles the intent, a short toast says speech is not supported. Any other exception
     * is swallowed and nothing happens.
     */
    private void startVoiceInput() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // Both SDK branches build the same intent as the line above, so the result does not
            // depend on the platform version.
            if (VERSION.SDK_INT >= VERSION_CODES.O) {
                try {
                    intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                } catch (Exception ex) {

                }
            }
            if (VERSION.SDK_INT < VERSION_CODES.O) {
                try {
                    intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                } catch (Exception ex) {

                }
            }
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The recognizer language is the source locale code as a language tag, for example
            // "en-US" for the default position 136.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageList.get(prefs.getInt("lPos",136)).replace('_', '-'));
            // The prompt text comes from resources, so it follows the app's localisation rather
            // than the chosen source language.
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                // Request code 60 is passed here. onActivityResult does not compare the code; it
                // handles any RESULT_OK reply that carries data.
                startActivityForResult(intent, 60);
            } catch (ActivityNotFoundException ex) {
                // Raised when no installed activity can handle ACTION_RECOGNIZE_SPEECH.
                Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Formats now as two-digit day, two-digit month and four-digit year joined by slashes, in the
     * default locale. The string is stored in the history row beside the translation.
     */
    private String currentDate() {
        Date date = null;
        DateFormat dateFormat = null;
        try {
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            date = new Date();
        } catch (Exception ex) {

        }
        return dateFormat.format(date);
    }

    /**
     * Formats now as a 12-hour clock with colons and an am/pm marker. For example, 14:07 gives
     * "02:07:PM" in an English locale. The string goes into the history row with the date.
     */
    private String currentTime() {
        Date date = null;
        DateFormat dateFormat = null;
        try {
            dateFormat = new SimpleDateFormat("hh:mm:a");
            date = new Date();
        } catch (Exception ex) {

        }
        return dateFormat.format(date);
    }

    /**
     * Builds the view. It fills the parallel name and locale arrays, wires the ten buttons to
     * onClick, restores both spinner positions from prefs, and restores the last input and output
     * when getArguments() gives a bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as a fragment must, and it
        // is returned at the end of this method.
        rootView = inflater.inflate(R.layout.activity_home_page, container, false);
        // display names, index-aligned with the locale codes below
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            try {
                languageNames = new String[]{"Afrikaans","Afrikaans (Namibia)","Afrikaans (South Africa)","Aghem","Aghem (Cameroon)","Akan","Akan (Ghana)","Albanian","Albanian (Albania)","Amharic","Amharic (Ethiopia)","Arabic","Arabic (Algeria)","Arabic (Bahrain)","Arabic (Egypt)","Arabic (Iraq)","Arabic (Jordan)","Arabic (Kuwait)","Arabic (Lebanon)","Arabic (Libya)","Arabic (Morocco)","Arabic (Oman)","Arabic (Qatar)","Arabic (Saudi Arabia)","Arabic (Sudan)","Arabic (Syria)","Arabic (Tunisia)","Arabic (United Arab Emirates)","Arabic (World)","Arabic (Yemen)","Armenian","Armenian (Armenia)","Assamese","Assamese (India)","Asu","Asu (Tanzania)","Azerbaijani","Azerbaijani (Cyrillic)","Azerbaijani (Cyrillic, Azerbaijan)","Azerbaijani (Latin)","Azerbaijani (Latin, Azerbaijan)","Bafia","Bafia (Cameroon)","Bambara","Bambara (Mali)","Basaa","Basaa (Cameroon)","Basque","Basque (Spain)","Belarusian","Belarusian (Belarus)","Bemba","Bemba (Zambia)","Bena","Bena (Tanzania)","Bengali","Bengali (Bangladesh)","Bengali (India)","Bodo","Bodo (India)","Bosnian","Bosnian (Bosnia and Herzegovina)","Breton","Breton (France)","Bulgarian","Bulgarian (Bulgaria)","Burmese","Burmese (Myanmar [Burma])","Catalan","Catalan (Spain)","Central Morocco Tamazight","Central Morocco Tamazight (Latin)","Central Morocco Tamazight (Latin, Morocco)","Cherokee","Cherokee (United States)","Chiga","Chiga (Uganda)","Chinese","Chinese (Simplified)","Chinese (Simplified, China)","Chinese (Simplified, Hong Kong SAR China)","Chinese (Simplified, Macau SAR China)","Chinese (Simplified, Singapore)","Chinese (Traditional)","Chinese (Traditional, Hong Kong SAR China)","Chinese (Traditional, Macau SAR China)","Chinese (Traditional, Taiwan)","Congo Swahili","Congo Swahili (Congo - Kinshasa)","Cornish","Cornish (United Kingdom)","Croatian","Croatian (Croatia)","Czech","Czech (Czech Republic)","Danish","Danish (Denmark)","Duala","Duala (Cameroon)","Dutch","Dutch (Aruba)","Dutch (Belgium)","Dutch (Curaçao)","Dutch (Netherlands)","Dutch (Sint Maarten)","Embu","Embu (Kenya)","English","English (American Samoa)","English (Australia)","English (Barbados)","English (Belgium)","English (Belize)","English (Bermuda)","English (Botswana)","English (Canada)","English (Guam)","English (Guyana)","English (Hong Kong SAR China)","English (India)","English (Ireland)","English (Jamaica)","English (Malta)","English (Marshall Islands)","English (Mauritius)","English (Namibia)","English (New Zealand)","English (Northern Mariana Islands)","English (Pakistan)","English (Philippines)","English (Singapore)","English (South Africa)","English (Trinidad and Tobago)","English (U.S. Minor Outlying Islands)","English (U.S. Virgin Islands)","English (United Kingdom)","English (United States)","English (United States, Computer)","English (Zimbabwe)","Esperanto","Estonian","Estonian (Estonia)","Ewe","Ewe (Ghana)","Ewe (Togo)","Ewondo","Ewondo (Cameroon)","Faroese","Faroese (Faroe Islands)","Filipino","Filipino (Philippines)","Finnish","Finnish (Finland)","French","French (Belgium)","French (Benin)","French (Burkina Faso)","French (Burundi)","French (Cameroon)","French (Canada)","French (Central African Republic)","French (Chad)","French (Comoros)","French (Congo - Brazzaville)","French (Congo - Kinshasa)","French (Côte d’Ivoire)","French (Djibouti)","French (Equatorial Guinea)","French (France)","French (French Guiana)","French (Gabon)","French (Guadeloupe)","French (Guinea)","French (Luxembourg)","French (Madagascar)","French (Mali)","French (Martinique)","French (Mayotte)","French (Monaco)","French (Niger)","French (Rwanda)","French (Réunion)","French (Saint Barthélemy)","French (Saint Martin)","French (Senegal)","French (Switzerland)","French (Togo)","Fulah","Fulah (Senegal)","Galician","Galician (Spain)","Ganda","Ganda (Uganda)","Georgian","Georgian (Georgia)","German","German (Austria)","German (Belgium)","German (Germany)","German (Liechtenstein)","German (Luxembourg)","German (Switzerland)","Greek","Greek (Cyprus)","Greek (Greece)","Gujarati","Gujarati (India)","Gusii","Gusii (Kenya)","Hausa","Hausa (Latin)","Hausa (Latin, Ghana)","Hausa (Latin, Niger)","Hausa (Latin, Nigeria)","Hawaiian","Hawaiian (United States)","Hebrew","Hebrew (Israel)","Hindi","Hindi (India)","Hungarian","Hungarian (Hungary)","Icelandic","Icelandic (Iceland)","Igbo","Igbo (Nigeria)","Indonesian","Indonesian (Indonesia)","Irish","Irish (Ireland)","Italian","Italian (Italy)","Italian (Switzerland)","Japanese","Japanese (Japan)","Jola-Fonyi","Jola-Fonyi (Senegal)","Kabuverdianu","Kabuverdianu (Cape Verde)","Kabyle","Kabyle (Algeria)","Kalaallisut","Kalaallisut (Greenland)","Kalenjin","Kalenjin (Kenya)","Kamba","Kamba (Kenya)","Kannada","Kannada (India)","Kazakh","Kazakh (Cyrillic)","Kazakh (Cyrillic, Kazakhstan)","Khmer","Khmer (Cambodia)","Kikuyu","Kikuyu (Kenya)","Kinyarwanda","Kinyarwanda (Rwanda)","Konkani","Konkani (India)","Korean","Korean (South Korea)","Koyra Chiini","Koyra Chiini (Mali)","Koyraboro Senni","Koyraboro Senni (Mali)","Kwasio","Kwasio (Cameroon)","Langi","Langi (Tanzania)","Latvian","Latvian (Latvia)","Lingala","Lingala (Congo - Brazzaville)","Lingala (Congo - Kinshasa)","Lithuanian","Lithuanian (Lithuania)","Luba-Katanga","Luba-Katanga (Congo - Kinshasa)","Luo","Luo (Kenya)","Luyia","Luyia (Kenya)","Macedonian","Macedonian (Macedonia)","Machame","Machame (Tanzania)","Makhuwa-Meetto","Makhuwa-Meetto (Mozambique)","Makonde","Makonde (Tanzania)","Malagasy","Malagasy (Madagascar)","Malay","Malay (Brunei)","Malay (Malaysia)","Malayalam","Malayalam (India)","Maltese","Maltese (Malta)","Manx","Manx (United Kingdom)","Marathi","Marathi (India)","Masai","Masai (Kenya)","Masai (Tanzania)","Meru","Meru (Kenya)","Morisyen","Morisyen (Mauritius)","Mundang","Mundang (Cameroon)","Nama","Nama (Namibia)","Nepali","Nepali (India)","Nepali (Nepal)","North Ndebele","North Ndebele (Zimbabwe)","Norwegian Bokmål","Norwegian Bokmål (Norway)","Norwegian Nynorsk","Norwegian Nynorsk (Norway)","Nuer","Nuer (Sudan)","Nyankole","Nyankole (Uganda)","Oriya","Oriya (India)","Oromo","Oromo (Ethiopia)","Oromo (Kenya)","Pashto","Pashto (Afghanistan)","Persian","Persian (Afghanistan)","Persian (Iran)","Polish","Polish (Poland)","Portuguese","Portuguese (Angola)","Portuguese (Brazil)","Portuguese (Guinea-Bissau)","Portuguese (Mozambique)","Portuguese (Portugal)","Portuguese (São Tomé and Príncipe)","Punjabi","Punjabi (Arabic)","Punjabi (Arabic, Pakistan)","Punjabi (Gurmukhi)","Punjabi (Gurmukhi, India)","Romanian","Romanian (Moldova)","Romanian (Romania)","Romansh","Romansh (Switzerland)","Rombo","Rombo (Tanzania)","Rundi","Rundi (Burundi)","Russian","Russian (Moldova)","Russian (Russia)","Russian (Ukraine)","Rwa","Rwa (Tanzania)","Samburu","Samburu (Kenya)","Sango","Sango (Central African Republic)","Sangu","Sangu (Tanzania)","Sena","Sena (Mozambique)","Serbian","Serbian (Cyrillic)","Serbian (Cyrillic, Bosnia and Herzegovina)","Serbian (Cyrillic, Montenegro)","Serbian (Cyrillic, Serbia)","Serbian (Latin)","Serbian (Latin, Bosnia and Herzegovina)","Serbian (Latin, Montenegro)","Serbian (Latin, Serbia)","Shambala","Shambala (Tanzania)","Shona","Shona (Zimbabwe)","Sichuan Yi","Sichuan Yi (China)","Sinhala","Sinhala (Sri Lanka)","Slovak","Slovak (Slovakia)","Slovenian","Slovenian (Slovenia)","Soga","Soga (Uganda)","Somali","Somali (Djibouti)","Somali (Ethiopia)","Somali (Kenya)","Somali (Somalia)","Spanish","Spanish (Argentina)","Spanish (Bolivia)","Spanish (Chile)","Spanish (Colombia)","Spanish (Costa Rica)","Spanish (Dominican Republic)","Spanish (Ecuador)","Spanish (El Salvador)","Spanish (Equatorial Guinea)","Spanish (Guatemala)","Spanish (Honduras)","Spanish (Latin America)","Spanish (Mexico)","Spanish (Nicaragua)","Spanish (Panama)","Spanish (Paraguay)","Spanish (Peru)","Spanish (Puerto Rico)","Spanish (Spain)","Spanish (United States)","Spanish (Uruguay)","Spanish (Venezuela)","Swahili","Swahili (Kenya)","Swahili (Tanzania)","Swedish","Swedish (Finland)","Swedish (Sweden)","Swiss German","Swiss German (Switzerland)","Tachelhit","Tachelhit (Latin)","Tachelhit (Latin, Morocco)","Tachelhit (Tifinagh)","Tachelhit (Tifinagh, Morocco)","Taita","Taita (Kenya)","Tamil","Tamil (India)","Tamil (Sri Lanka)","Tasawaq","Tasawaq (Niger)","Telugu","Telugu (India)","Teso","Teso (Kenya)","Teso (Uganda)","Thai","Thai (Thailand)","Tibetan","Tibetan (China)","Tibetan (India)","Tigrinya","Tigrinya (Eritrea)","Tigrinya (Ethiopia)","Tongan","Tongan (Tonga)","Turkish","Turkish (Turkey)","Ukrainian","Ukrainian (Ukraine)","Urdu","Urdu (India)","Urdu (Pakistan)","Uzbek","Uzbek (Arabic)","Uzbek (Arabic, Afghanistan)","Uzbek (Cyrillic)","Uzbek (Cyrillic, Uzbekistan)","Uzbek (Latin)","Uzbek (Latin, Uzbekistan)","Vai","Vai (Latin)","Vai (Latin, Liberia)","Vai (Vai)","Vai (Vai, Liberia)","Vietnamese","Vietnamese (Vietnam)","Vunjo","Vunjo (Tanzania)","Welsh","Welsh (United Kingdom)","Yangben","Yangben (Cameroon)","Yoruba","Yoruba (Nigeria)","Zarma","Zarma (Niger)","Zulu","Zulu (South Africa)"};

                // Codes use underscores, for example "en_US". The request sends them as they are,
                // while speech input turns the underscores into hyphens.
                localeCodes = new String[]{"af","af_NA","af_ZA","agq","agq_CM","ak","ak_GH","sq","sq_AL","am","am_ET","ar","ar_DZ","ar_BH","ar_EG","ar_IQ","ar_JO","ar_KW","ar_LB","ar_LY","ar_MA","ar_OM","ar_QA","ar_SA","ar_SD","ar_SY","ar_TN","ar_AE","ar_001","ar_YE","hy","hy_AM","as","as_IN","asa","asa_TZ","az","az_Cyrl","az_Cyrl_AZ","az_Latn","az_Latn_AZ","ksf","ksf_CM","bm","bm_ML","bas","bas_CM","eu","eu_ES","be","be_BY","bem","bem_ZM","bez","bez_TZ","bn","bn_BD","bn_IN","brx","brx_IN","bs","bs_BA","br","br_FR","bg","bg_BG","my","my_MM","ca","ca_ES","tzm","tzm_Latn","tzm_Latn_MA","chr","chr_US","cgg","cgg_UG","zh","zh_Hans","zh_Hans_CN","zh_Hans_HK","zh_Hans_MO","zh_Hans_SG","zh_Hant","zh_Hant_HK","zh_Hant_MO","zh_Hant_TW","swc","swc_CD","kw","kw_GB","hr","hr_HR","cs","cs_CZ","da","da_DK","dua","dua_CM","nl","nl_AW","nl_BE","nl_CW","nl_NL","nl_SX","ebu","ebu_KE","en","en_AS","en_AU","en_BB","en_BE","en_BZ","en_BM","en_BW","en_CA","en_GU","en_GY","en_HK","en_IN","en_IE","en_JM","en_MT","en_MH","en_MU","en_NA","en_NZ","en_MP","en_PK","en_PH","en_SG","en_ZA","en_TT","en_UM","en_VI","en_GB","en_US","en_US_POSIX","en_ZW","eo","et","et_EE","ee","ee_GH","ee_TG","ewo","ewo_CM","fo","fo_FO","fil","fil_PH","fi","fi_FI","fr","fr_BE","fr_BJ","fr_BF","fr_BI","fr_CM","fr_CA","fr_CF","fr_TD","fr_KM","fr_CG","fr_CD","fr_CI","fr_DJ","fr_GQ","fr_FR","fr_GF","fr_GA","fr_GP","fr_GN","fr_LU","fr_MG","fr_ML","fr_MQ","fr_YT","fr_MC","fr_NE","fr_RW","fr_RE","fr_BL","fr_MF","fr_SN","fr_CH","fr_TG","ff","ff_SN","gl","gl_ES","lg","lg_UG","ka","ka_GE","de","de_AT","de_BE","de_DE","de_LI","de_LU","de_CH","el","el_CY","el_GR","gu","gu_IN","guz","guz_KE","ha","ha_Latn","ha_Latn_GH","ha_Latn_NE","ha_Latn_NG","haw","haw_US","he","he_IL","hi","hi_IN","hu","hu_HU","is","is_IS","ig","ig_NG","id","id_ID","ga","ga_IE","it","it_IT","it_CH","ja","ja_JP","dyo","dyo_SN","kea","kea_CV","kab","kab_DZ","kl","kl_GL","kln","kln_KE","kam","kam_KE","kn","kn_IN","kk","kk_Cyrl","kk_Cyrl_KZ","km","km_KH","ki","ki_KE","rw","rw_RW","kok","kok_IN","ko","ko_KR","khq","khq_ML","ses","ses_ML","nmg","nmg_CM","lag","lag_TZ","lv","lv_LV","ln","ln_CG","ln_CD","lt","lt_LT","lu","lu_CD","luo","luo_KE","luy","luy_KE","mk","mk_MK","jmc","jmc_TZ","mgh","mgh_MZ","kde","kde_TZ","mg","mg_MG","ms","ms_BN","ms_MY","ml","ml_IN","mt","mt_MT","gv","gv_GB","mr","mr_IN","mas","mas_KE","mas_TZ","mer","mer_KE","mfe","mfe_MU","mua","mua_CM","naq","naq_NA","ne","ne_IN","ne_NP","nd","nd_ZW","nb","nb_NO","nn","nn_NO","nus","nus_SD","nyn","nyn_UG","or","or_IN","om","om_ET","om_KE","ps","ps_AF","fa","fa_AF","fa_IR","pl","pl_PL","pt","pt_AO","pt_BR","pt_GW","pt_MZ","pt_PT","pt_ST","pa","pa_Arab","pa_Arab_PK","pa_Guru","pa_Guru_IN","ro","ro_MD","ro_RO","rm","rm_CH","rof","rof_TZ","rn","rn_BI","ru","ru_MD","ru_RU","ru_UA","rwk","rwk_TZ","saq","saq_KE","sg","sg_CF","sbp","sbp_TZ","seh","seh_MZ","sr","sr_Cyrl","sr_Cyrl_BA","sr_Cyrl_ME","sr_Cyrl_RS","sr_Latn","sr_Latn_BA","sr_Latn_ME","sr_Latn_RS","ksb","ksb_TZ","sn","sn_ZW","ii","ii_CN","si","si_LK","sk","sk_SK","sl","sl_SI","xog","xog_UG","so","so_DJ","so_ET","so_KE","so_SO","es","es_AR","es_BO","es_CL","es_CO","es_CR","es_DO","es_EC","es_SV","es_GQ","es_GT","es_HN","es_419","es_MX","es_NI","es_PA","es_PY","es_PE","es_PR","es_ES","es_US","es_UY","es_VE","sw","sw_KE","sw_TZ","sv","sv_FI","sv_SE","gsw","gsw_CH","shi","shi_Latn","shi_Latn_MA","shi_Tfng","shi_Tfng_MA","dav","dav_KE","ta","ta_IN","ta_LK","twq","twq_NE","te","te_IN","teo","teo_KE","teo_UG","th","th_TH","bo","bo_CN","bo_IN","ti","ti_ER","ti_ET","to","to_TO","tr","tr_TR","uk","uk_UA","ur","ur_IN","ur_PK","uz","uz_Arab","uz_Arab_AF","uz_Cyrl","uz_Cyrl_UZ","uz_Latn","uz_Latn_UZ","vai","vai_Latn","vai_Latn_LR","vai_Vaii","vai_Vaii_LR","vi","vi_VN","vun","vun_TZ","cy","cy_GB","yav","yav_CM","yo","yo_NG","dje","dje_NE","zu","zu_ZA"};

            } catch (Exception ex) {

            }
        }
        // The two SDK conditions are complementary, so exactly one branch fills the arrays. Both
        // branches hold the same lists.
        if (VERSION.SDK_INT < VERSION_CODES.O) {
            try {
                languageNames = new String[]{"Afrikaans","Afrikaans (Namibia)","Afrikaans (South Africa)","Aghem","Aghem (Cameroon)","Akan","Akan (Ghana)","Albanian","Albanian (Albania)","Amharic","Amharic (Ethiopia)","Arabic","Arabic (Algeria)","Arabic (Bahrain)","Arabic (Egypt)","Arabic (Iraq)","Arabic (Jordan)","Arabic (Kuwait)","Arabic (Lebanon)","Arabic (Libya)","Arabic (Morocco)","Arabic (Oman)","Arabic (Qatar)","Arabic (Saudi Arabia)","Arabic (Sudan)","Arabic (Syria)","Arabic (Tunisia)","Arabic (United Arab Emirates)","Arabic (World)","Arabic (Yemen)","Armenian","Armenian (Armenia)","Assamese","Assamese (India)","Asu","Asu (Tanzania)","Azerbaijani","Azerbaijani (Cyrillic)","Azerbaijani (Cyrillic, Azerbaijan)","Azerbaijani (Latin)","Azerbaijani (Latin, Azerbaijan)","Bafia","Bafia (Cameroon)","Bambara","Bambara (Mali)","Basaa","Basaa (Cameroon)","Basque","Basque (Spain)","Belarusian","Belarusian (Belarus)","Bemba","Bemba (Zambia)","Bena","Bena (Tanzania)","Bengali","Bengali (Bangladesh)","Bengali (India)","Bodo","Bodo (India)","Bosnian","Bosnian (Bosnia and Herzegovina)","Breton","Breton (France)","Bulgarian","Bulgarian (Bulgaria)","Burmese","Burmese (Myanmar [Burma])","Catalan","Catalan (Spain)","Central Morocco Tamazight","Central Morocco Tamazight (Latin)","Central Morocco Tamazight (Latin, Morocco)","Cherokee","Cherokee (United States)","Chiga","Chiga (Uganda)","Chinese","Chinese (Simplified)","Chinese (Simplified, China)","Chinese (Simplified, Hong Kong SAR China)","Chinese (Simplified, Macau SAR China)","Chinese (Simplified, Singapore)","Chinese (Traditional)","Chinese (Traditional, Hong Kong SAR China)","Chinese (Traditional, Macau SAR China)","Chinese (Traditional, Taiwan)","Congo Swahili","Congo Swahili (Congo - Kinshasa)","Cornish","Cornish (United Kingdom)","Croatian","Croatian (Croatia)","Czech","Czech (Czech Republic)","Danish","Danish (Denmark)","Duala","Duala (Cameroon)","Dutch","Dutch (Aruba)","Dutch (Belgium)","Dutch (Curaçao)","Dutch (Netherlands)","Dutch (Sint Maarten)","Embu","Embu (Kenya)","English","English (American Samoa)","English (Australia)","English (Barbados)","English (Belgium)","English (Belize)","English (Bermuda)","English (Botswana)","English (Canada)","English (Guam)","English (Guyana)","English (Hong Kong SAR China)","English (India)","English (Ireland)","English (Jamaica)","English (Malta)","English (Marshall Islands)","English (Mauritius)","English (Namibia)","English (New Zealand)","English (Northern Mariana Islands)","English (Pakistan)","English (Philippines)","English (Singapore)","English (South Africa)","English (Trinidad and Tobago)","English (U.S. Minor Outlying Islands)","English (U.S. Virgin Islands)","English (United Kingdom)","English (United States)","English (United States, Computer)","English (Zimbabwe)","Esperanto","Estonian","Estonian (Estonia)","Ewe","Ewe (Ghana)","Ewe (Togo)","Ewondo","Ewondo (Cameroon)","Faroese","Faroese (Faroe Islands)","Filipino","Filipino (Philippines)","Finnish","Finnish (Finland)","French","French (Belgium)","French (Benin)","French (Burkina Faso)","French (Burundi)","French (Cameroon)","French (Canada)","French (Central African Republic)","French (Chad)","French (Comoros)","French (Congo - Brazzaville)","French (Congo - Kinshasa)","French (Côte d’Ivoire)","French (Djibouti)","French (Equatorial Guinea)","French (France)","French (French Guiana)","French (Gabon)","French (Guadeloupe)","French (Guinea)","French (Luxembourg)","French (Madagascar)","French (Mali)","French (Martinique)","French (Mayotte)","French (Monaco)","French (Niger)","French (Rwanda)","French (Réunion)","French (Saint Barthélemy)","French (Saint Martin)","French (Senegal)","French (Switzerland)","French (Togo)","Fulah","Fulah (Senegal)","Galician","Galician (Spain)","Ganda","Ganda (Uganda)","Georgian","Georgian (Georgia)","German","German (Austria)","German (Belgium)","German (Germany)","German (Liechtenstein)","German (Luxembourg)","German (Switzerland)","Greek","Greek (Cyprus)","Greek (Greece)","Gujarati","Gujarati (India)","Gusii","Gusii (Kenya)","Hausa","Hausa (Latin)","Hausa (Latin, Ghana)","Hausa (Latin, Niger)","Hausa (Latin, Nigeria)","Hawaiian","Hawaiian (United States)","Hebrew","Hebrew (Israel)","Hindi","Hindi (India)","Hungarian","Hungarian (Hungary)","Icelandic","Icelandic (Iceland)","Igbo","Igbo (Nigeria)","Indonesian","Indonesian (Indonesia)","Irish","Irish (Ireland)","Italian","Italian (Italy)","Italian (Switzerland)","Japanese","Japanese (Japan)","Jola-Fonyi","Jola-Fonyi (Senegal)","Kabuverdianu","Kabuverdianu (Cape Verde)","Kabyle","Kabyle (Algeria)","Kalaallisut","Kalaallisut (Greenland)","Kalenjin","Kalenjin (Kenya)","Kamba","Kamba (Kenya)","Kannada","Kannada (India)","Kazakh","Kazakh (Cyrillic)","Kazakh (Cyrillic, Kazakhstan)","Khmer","Khmer (Cambodia)","Kikuyu","Kikuyu (Kenya)","Kinyarwanda","Kinyarwanda (Rwanda)","Konkani","Konkani (India)","Korean","Korean (South Korea)","Koyra Chiini","Koyra Chiini (Mali)","Koyraboro Senni","Koyraboro Senni (Mali)","Kwasio","Kwasio (Cameroon)","Langi","Langi (Tanzania)","Latvian","Latvian (Latvia)","Lingala","Lingala (Congo - Brazzaville)","Lingala (Congo - Kinshasa)","Lithuanian","Lithuanian (Lithuania)","Luba-Katanga","Luba-Katanga (Congo - Kinshasa)","Luo","Luo (Kenya)","Luyia","Luyia (Kenya)","Macedonian","Macedonian (Macedonia)","Machame","Machame (Tanzania)","Makhuwa-Meetto","Makhuwa-Meetto (Mozambique)","Makonde","Makonde (Tanzania)","Malagasy","Malagasy (Madagascar)","Malay","Malay (Brunei)","Malay (Malaysia)","Malayalam","Malayalam (India)","Maltese","Maltese (Malta)","Manx","Manx (United Kingdom)","Marathi","Marathi (India)","Masai","Masai (Kenya)","Masai (Tanzania)","Meru","Meru (Kenya)","Morisyen","Morisyen (Mauritius)","Mundang","Mundang (Cameroon)","Nama","Nama (Namibia)","Nepali","Nepali (India)","Nepali (Nepal)","North Ndebele","North Ndebele (Zimbabwe)","Norwegian Bokmål","Norwegian Bokmål (Norway)","Norwegian Nynorsk","Norwegian Nynorsk (Norway)","Nuer","Nuer (Sudan)","Nyankole","Nyankole (Uganda)","Oriya","Oriya (India)","Oromo","Oromo (Ethiopia)","Oromo (Kenya)","Pashto","Pashto (Afghanistan)","Persian","Persian (Afghanistan)","Persian (Iran)","Polish","Polish (Poland)","Portuguese","Portuguese (Angola)","Portuguese (Brazil)","Portuguese (Guinea-Bissau)","Portuguese (Mozambique)","Portuguese (Portugal)","Portuguese (São Tomé and Príncipe)","Punjabi","Punjabi (Arabic)","Punjabi (Arabic, Pakistan)","Punjabi (Gurmukhi)","Punjabi (Gurmukhi, India)","Romanian","Romanian (Moldova)","Romanian (Romania)","Romansh","Romansh (Switzerland)","Rombo","Rombo (Tanzania)","Rundi","Rundi (Burundi)","Russian","Russian (Moldova)","Russian (Russia)","Russian (Ukraine)","Rwa","Rwa (Tanzania)","Samburu","Samburu (Kenya)","Sango","Sango (Central African Republic)","Sangu","Sangu (Tanzania)","Sena","Sena (Mozambique)","Serbian","Serbian (Cyrillic)","Serbian (Cyrillic, Bosnia and Herzegovina)","Serbian (Cyrillic, Montenegro)","Serbian (Cyrillic, Serbia)","Serbian (Latin)","Serbian (Latin, Bosnia and Herzegovina)","Serbian (Latin, Montenegro)","Serbian (Latin, Serbia)","Shambala","Shambala (Tanzania)","Shona","Shona (Zimbabwe)","Sichuan Yi","Sichuan Yi (China)","Sinhala","Sinhala (Sri Lanka)","Slovak","Slovak (Slovakia)","Slovenian","Slovenian (Slovenia)","Soga","Soga (Uganda)","Somali","Somali (Djibouti)","Somali (Ethiopia)","Somali (Kenya)","Somali (Somalia)","Spanish","Spanish (Argentina)","Spanish (Bolivia)","Spanish (Chile)","Spanish (Colombia)","Spanish (Costa Rica)","Spanish (Dominican Republic)","Spanish (Ecuador)","Spanish (El Salvador)","Spanish (Equatorial Guinea)","Spanish (Guatemala)","Spanish (Honduras)","Spanish (Latin America)","Spanish (Mexico)","Spanish (Nicaragua)","Spanish (Panama)","Spanish (Paraguay)","Spanish (Peru)","Spanish (Puerto Rico)","Spanish (Spain)","Spanish (United States)","Spanish (Uruguay)","Spanish (Venezuela)","Swahili","Swahili (Kenya)","Swahili (Tanzania)","Swedish","Swedish (Finland)","Swedish (Sweden)","Swiss German","Swiss German (Switzerland)","Tachelhit","Tachelhit (Latin)","Tachelhit (Latin, Morocco)","Tachelhit (Tifinagh)","Tachelhit (Tifinagh, Morocco)","Taita","Taita (Kenya)","Tamil","Tamil (India)","Tamil (Sri Lanka)","Tasawaq","Tasawaq (Niger)","Telugu","Telugu (India)","Teso","Teso (Kenya)","Teso (Uganda)","Thai","Thai (Thailand)","Tibetan","Tibetan (China)","Tibetan (India)","Tigrinya","Tigrinya (Eritrea)","Tigrinya (Ethiopia)","Tongan","Tongan (Tonga)","Turkish","Turkish (Turkey)","Ukrainian","Ukrainian (Ukraine)","Urdu","Urdu (India)","Urdu (Pakistan)","Uzbek","Uzbek (Arabic)","Uzbek (Arabic, Afghanistan)","Uzbek (Cyrillic)","Uzbek (Cyrillic, Uzbekistan)","Uzbek (Latin)","Uzbek (Latin, Uzbekistan)","Vai","Vai (Latin)","Vai (Latin, Liberia)","Vai (Vai)","Vai (Vai, Liberia)","Vietnamese","Vietnamese (Vietnam)","Vunjo","Vunjo (Tanzania)","Welsh","Welsh (United Kingdom)","Yangben","Yangben (Cameroon)","Yoruba","Yoruba (Nigeria)","Zarma","Zarma (Niger)","Zulu","Zulu (South Africa)"};
                localeCodes = new String[]{"af","af_NA","af_ZA","agq","agq_CM","ak","ak_GH","sq","sq_AL","am","am_ET","ar","ar_DZ","ar_BH","ar_EG","ar_IQ","ar_JO","ar_KW","ar_LB","ar_LY","ar_MA","ar_OM","ar_QA","ar_SA","ar_SD","ar_SY","ar_TN","ar_AE","ar_001","ar_YE","hy","hy_AM","as","as_IN","asa","asa_TZ","az","az_Cyrl","az_Cyrl_AZ","az_Latn","az_Latn_AZ","ksf","ksf_CM","bm","bm_ML","bas","bas_CM","eu","eu_ES","be","be_BY","bem","bem_ZM","bez","bez_TZ","bn","bn_BD","bn_IN","brx","brx_IN","bs","bs_BA","br","br_FR","bg","bg_BG","my","my_MM","ca","ca_ES","tzm","tzm_Latn","tzm_Latn_MA","chr","chr_US","cgg","cgg_UG","zh","zh_Hans","zh_Hans_CN","zh_Hans_HK","zh_Hans_MO","zh_Hans_SG","zh_Hant","zh_Hant_HK","zh_Hant_MO","zh_Hant_TW","swc","swc_CD","kw","kw_GB","hr","hr_HR","cs","cs_CZ","da","da_DK","dua","dua_CM","nl","nl_AW","nl_BE","nl_CW","nl_NL","nl_SX","ebu","ebu_KE","en","en_AS","en_AU","en_BB","en_BE","en_BZ","en_BM","en_BW","en_CA","en_GU","en_GY","en_HK","en_IN","en_IE","en_JM","en_MT","en_MH","en_MU","en_NA","en_NZ","en_MP","en_PK","en_PH","en_SG","en_ZA","en_TT","en_UM","en_VI","en_GB","en_US","en_US_POSIX","en_ZW","eo","et","et_EE","ee","ee_GH","ee_TG","ewo","ewo_CM","fo","fo_FO","fil","fil_PH","fi","fi_FI","fr","fr_BE","fr_BJ","fr_BF","fr_BI","fr_CM","fr_CA","fr_CF","fr_TD","fr_KM","fr_CG","fr_CD","fr_CI","fr_DJ","fr_GQ","fr_FR","fr_GF","fr_GA","fr_GP","fr_GN","fr_LU","fr_MG","fr_ML","fr_MQ","fr_YT","fr_MC","fr_NE","fr_RW","fr_RE","fr_BL","fr_MF","fr_SN","fr_CH","fr_TG","ff","ff_SN","gl","gl_ES","lg","lg_UG","ka","ka_GE","de","de_AT","de_BE","de_DE","de_LI","de_LU","de_CH","el","el_CY","el_GR","gu","gu_IN","guz","guz_KE","ha","ha_Latn","ha_Latn_GH","ha_Latn_NE","ha_Latn_NG","haw","haw_US","he","he_IL","hi","hi_IN","hu","hu_HU","is","is_IS","ig","ig_NG","id","id_ID","ga","ga_IE","it","it_IT","it_CH","ja","ja_JP","dyo","dyo_SN","kea","kea_CV","kab","kab_DZ","kl","kl_GL","kln","kln_KE","kam","kam_KE","kn","kn_IN","kk","kk_Cyrl","kk_Cyrl_KZ","km","km_KH","ki","ki_KE","rw","rw_RW","kok","kok_IN","ko","ko_KR","khq","khq_ML","ses","ses_ML","nmg","nmg_CM","lag","lag_TZ","lv","lv_LV","ln","ln_CG","ln_CD","lt","lt_LT","lu","lu_CD","luo","luo_KE","luy","luy_KE","mk","mk_MK","jmc","jmc_TZ","mgh","mgh_MZ","kde","kde_TZ","mg","mg_MG","ms","ms_BN","ms_MY","ml","ml_IN","mt","mt_MT","gv","gv_GB","mr","mr_IN","mas","mas_KE","mas_TZ","mer","mer_KE","mfe","mfe_MU","mua","mua_CM","naq","naq_NA","ne","ne_IN","ne_NP","nd","nd_ZW","nb","nb_NO","nn","nn_NO","nus","nus_SD","nyn","nyn_UG","or","or_IN","om","om_ET","om_KE","ps","ps_AF","fa","fa_AF","fa_IR","pl","pl_PL","pt","pt_AO","pt_BR","pt_GW","pt_MZ","pt_PT","pt_ST","pa","pa_Arab","pa_Arab_PK","pa_Guru","pa_Guru_IN","ro","ro_MD","ro_RO","rm","rm_CH","rof","rof_TZ","rn","rn_BI","ru","ru_MD","ru_RU","ru_UA","rwk","rwk_TZ","saq","saq_KE","sg","sg_CF","sbp","sbp_TZ","seh","seh_MZ","sr","sr_Cyrl","sr_Cyrl_BA","sr_Cyrl_ME","sr_Cyrl_RS","sr_Latn","sr_Latn_BA","sr_Latn_ME","sr_Latn_RS","ksb","ksb_TZ","sn","sn_ZW","ii","ii_CN","si","si_LK","sk","sk_SK","sl","sl_SI","xog","xog_UG","so","so_DJ","so_ET","so_KE","so_SO","es","es_AR","es_BO","es_CL","es_CO","es_CR","es_DO","es_EC","es_SV","es_GQ","es_GT","es_HN","es_419","es_MX","es_NI","es_PA","es_PY","es_PE","es_PR","es_ES","es_US","es_UY","es_VE","sw","sw_KE","sw_TZ","sv","sv_FI","sv_SE","gsw","gsw_CH","shi","shi_Latn","shi_Latn_MA","shi_Tfng","shi_Tfng_MA","dav","dav_KE","ta","ta_IN","ta_LK","twq","twq_NE","te","te_IN","teo","teo_KE","teo_UG","th","th_TH","bo","bo_CN","bo_IN","ti","ti_ER","ti_ET","to","to_TO","tr","tr_TR","uk","uk_UA","ur","ur_IN","ur_PK","uz","uz_Arab","uz_Arab_AF","uz_Cyrl","uz_Cyrl_UZ","uz_Latn","uz_Latn_UZ","vai","vai_Latn","vai_Latn_LR","vai_Vaii","vai_Vaii_LR","vi","vi_VN","vun","vun_TZ","cy","cy_GB","yav","yav_CM","yo","yo_NG","dje","dje_NE","zu","zu_ZA"};

            } catch (Exception ex) {

            }
        }
        // ADJUST_RESIZE shrinks the window's content when the keyboard opens, so the input and its
        // buttons are not hidden behind it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Loaded once and reused by every button, which is why the end listener below cannot tell
        // which view played it.
        bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {
            }

            // Clears every button rather than only the one that bounced. Clearing a view with no
            // animation has no effect.
            public void onAnimationEnd(Animation animation) {
                rootView.findViewById(R.id.fabPastText).clearAnimation();
                rootView.findViewById(R.id.fabTextCopy).clearAnimation();
                rootView.findViewById(R.id.fabPlayText).clearAnimation();
                rootView.findViewById(R.id.fabInputClear).clearAnimation();
                rootView.findViewById(R.id.fabSpeakText).clearAnimation();
                rootView.findViewById(R.id.fabInputShare).clearAnimation();
                rootView.findViewById(R.id.fabTCopy).clearAnimation();
                rootView.findViewById(R.id.fabTPlay).clearAnimation();
                rootView.findViewById(R.id.fabTShare).clearAnimation();
                rootView.findViewById(R.id.fabFText).clearAnimation();
            }
        });
        // Stays hidden until a repeating spin starts in rotateView.
        progressBar = rootView.findViewById(R.id.spin_kit);
        progressBar.setVisibility(View.GONE);
        // All ten buttons route to onClick, and the view id picks the branch in onClickFab.
        rootView.findViewById(R.id.fabPastText).setOnClickListener(this);
        rootView.findViewById(R.id.fabTextCopy).setOnClickListener(this);
        rootView.findViewById(R.id.fabPlayText).setOnClickListener(this);
        rootView.findViewById(R.id.fabInputClear).setOnClickListener(this);
        rootView.findViewById(R.id.fabSpeakText).setOnClickListener(this);
        rootView.findViewById(R.id.fabInputShare).setOnClickListener(this);
        rootView.findViewById(R.id.fabTCopy).setOnClickListener(this);
        rootView.findViewById(R.id.fabTPlay).setOnClickListener(this);
        rootView.findViewById(R.id.fabTShare).setOnClickListener(this);
        rootView.findViewById(R.id.fabFText).setOnClickListener(this);
        // Private to the app. Both spinner listeners write to this file, and translate,
        // startVoiceInput and swapLanguages read from it.
        prefs = getActivity().getSharedPreferences("appData", Context.MODE_PRIVATE);

        // The speaker is initialised with a context before any button can ask it to speak.
        speaker=new Speaker();
        speaker.init(rootView.getContext());
        historyDb = new HistoryDatabase(getContext());
        inputText = rootView.findViewById(R.id.input);
        // Clears any "Please insert text" error left on the field.
        inputText.setError(null);
        outputText = rootView.findViewById(R.id.text);
        // These three views are looked up through getActivity() rather than rootView, unlike the buttons
        // above.
        swapButton = getActivity().findViewById(R.id.change);
        sourceSpinner = getActivity().findViewById(R.id.spinner1);
        targetSpinner = getActivity().findViewById(R.id.spinner2);
        // Shown here because they belong to the activity's window and are needed only while this
        // screen is in use.
        sourceSpinner.setVisibility(View.VISIBLE);
        targetSpinner.setVisibility(View.VISIBLE);
        // The swap button spins twice once, without the progress bar, and then exchanges the two
        // languages. swapLanguages ignores its argument.
        swapButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rotateView(720.0f, swapButton, false);
                swapLanguages(0);
            }
        });
        // Must run after the arrays are filled. Arrays.asList wraps localeCodes without copying,
        // so indexes stay aligned with languageNames.
        languageList = Arrays.asList(localeCodes);
        // Input is capped at 499 characters, so a request never carries more than that before
        // encoding.
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(499)});
        translateButton = rootView.findViewById(R.id.fab);
        translateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty input only shakes the button, sets an error, focuses the field and shows a
                // long toast. No request is made and lastInput is unchanged.
                if (inputText.getText().toString().isEmpty()) {
                    rotateView(360.0f, translateButton,false);
                    inputText.setError("Please insert text");
                    inputText.requestFocus();
                    Toast.makeText(getContext(), "Please insert text", Toast.LENGTH_LONG).show();
                } else if (inputText.getText().toString().equals(lastInput)) {
                    // Text equal to the last sent text only spins the button, so an unchanged
                    // input is not sent twice. A language change or a failure clears lastInput and
                    // lifts this block.
                    rotateView(360.0f, translateButton,false);
                } else {
                    try {
                        // Hides the keyboard before the request so the output area is visible. A
                        // failure here is ignored and does not stop the request.
                        InputMethodManager inputManager = (InputMethodManager)
                                rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(rootView.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    } catch (Exception ex) {

                    }
                    // When offline, a centred red toast with large white text is shown and the
                    // handler returns early. This happens before counter, lastInput or the spin
                    // change, so the same text can be sent again later.
                    if (!isNetworkAvailable()) {
                        Toast toast = Toast.makeText(rootView.getContext(), "Internet not available", Toast.LENGTH_LONG);
                        View view1 = toast.getView();
                        view1.setBackgroundColor(Color.RED);
                        TextView text = view1.findViewById(android.R.id.message);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        text.setShadowLayer(0, 0, 0, 0);
                        text.setTextColor(Color.WHITE);
                        text.setTextSize(20f);

                        toast.show();
                        return;
                    }
                    // Counted only for requests sent from this button. Voice results do not
                    // increase it. showResult acts only when the counter is exactly 2 or 6.
                    activity.counter++;
                    progressBar.setVisibility(View.VISIBLE);
                    // Repeats without end and shows the progress bar; it stops only when showResult
                    // cancels the button's animation.
                    rotateView(720.0f, translateButton,true);
                    // Recorded before the request runs. If the request fails, showResult clears it
                    // again.
                    lastInput = inputText.getText().toString();
                    // The task keeps the input string as it was at the tap, so edits made while
                    // the request runs do not change what is sent.
                    translateTask = new TranslateTask(inputText.getText().toString());
                    // execute runs translate on the AsyncTask worker thread and then showResult on
                    // the main thread.
                    translateTask.execute();
                }
            }
        });
        // Backed by languageNames, so a spinner position is also an index into localeCodes and
        // languageList.
        sourceSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, this.languageNames) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows are built through getView, with the same layout and white text as
                // the closed spinner.
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                return v;
            }

            // The closed spinner shows the name on one line in white, and long names are cut off
            // at the end.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                ((TextView) v.findViewById(android.R.id.text1)).setMaxLines(1);
                ((TextView) v.findViewById(android.R.id.text1)).setEllipsize(TextUtils.TruncateAt.END);



                return v;
            }
        });
        // Stores the source position under lPos. A new language clears lastInput, so the next tap
        // sends the text again even if it is unchanged; the spinner's first report of the saved
        // position does not, so a restored input stays sent.
        sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is compared with the stored value before it is overwritten.
                // Re-selecting the stored language keeps lastInput.
                if (position != prefs.getInt("lPos",136))
                    lastInput = "";
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // next getInt in this process already sees the new position.
                prefsEditor=prefs.edit();
                prefsEditor.putInt("lPos",position);
                prefsEditor.apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Uses the same names as the source spinner, so both spinners share one position-to-code
        // mapping.
        targetSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, this.languageNames) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                return v;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                ((TextView) v.findViewById(android.R.id.text1)).setMaxLines(1);
                ((TextView) v.findViewById(android.R.id.text1)).setEllipsize(TextUtils.TruncateAt.END);



                return v;
            }
        });
        // Stores the target position under rPos and clears lastInput on a new language, as the
        // source spinner does.
        targetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The default of 56 must match the other rPos reads in swapLanguages and
                // translate.
                if (position != prefs.getInt("rPos",56))
                    lastInput = "";
                prefsEditor=prefs.edit();
                prefsEditor.putInt("rPos",position);
                prefsEditor.apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restoring a position makes the listener report it later. Because it equals the stored
        // value, lastInput survives, including any value restored from arguments.
        sourceSpinner.setSelection(prefs.getInt("lPos",136));
        targetSpinner.setSelection(prefs.getInt("rPos",56));
        // Kept as a field, but its clicks are handled by the shared onClick like the other small
        // buttons.
        pasteButton = rootView.findViewById(R.id.fabPastText);
        // When getArguments() gives a bundle, its "trans" and "input" strings restore the output and the
        // input. lastInput is set to the same input, so tapping translate on unchanged text sends
        // nothing.
        Bundle data = getArguments();
        if (data != null) {
            outputText.setText(data.getString("trans", ""));
            lastInput = data.getString("input", "");
            inputText.setText(lastInput);
        }
        // Returns the inflated root, now fully wired.
        return rootView;
    }

    /**
     * Shuts down the speaker when the view goes away. The next onCreateView creates a fresh one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        speaker.shutdown();
    }

    /**
     * Takes the first recognition result as the new input and sends it at once. This path skips
     * the empty, unchanged and network checks, does not hide the keyboard and does not increase
     * the counter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recogniser or a reply without data changes nothing.
        if (resultCode == Activity.RESULT_OK && data!=null) {
            try {
                // A missing or empty result list throws here. The catch drops it, and the input
                // and request stay as they were.
                inputText.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
                // Starts the repeating spin, and its start callback shows the progress bar, as the
                // translate button does.
                rotateView(720.0f, translateButton,true);
                // Set so that a later translate tap on the same recognised text sends nothing.
                lastInput = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                translateTask = new TranslateTask(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
                translateTask.execute();
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host is not MainActivity.
        this.activity = (MainActivity) context;
    }

    /**
     * Opens a chooser titled "Share via" for a plain-text ACTION_SEND. Both callers pass an empty
     * subject and only fill the body.
     */
    public void shareText(String subject,String text){
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT,text);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Swaps the two languages. The target takes the saved source position (lPos) and the source
     * takes the saved target position (rPos). Both values are read from prefs before either spinner
     * changes, since a selection listener may rewrite prefs as soon as its spinner is set. For
     * example, lPos 136 and rPos 56 give target 136 and source 56, after which the listeners store
     * lPos 56 and rPos 136.
     */
    public void swapLanguages(int sourceIndex) {
        int targetPos = prefs.getInt("rPos",56);
        targetSpinner.setSelection(prefs.getInt("lPos",136));
        sourceSpinner.setSelection(targetPos);
    }

    /**
     * The single listener shared by the ten small buttons.
     */
    public void onClick(View v) {
        onClickFab(v);
    }

    /**
     * Handles the ten small buttons by view id. The branches are separate ifs rather than
     * else-ifs, but the ids differ, so only one branch matches a given view. Every matched branch
     * except paste bounces its own button with the shared animation.
     */
    public void onClickFab(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Both SDK branches fetch the same clipboard service again, so the reference is the same
        // on every platform version.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            try {
                clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            } catch (Exception ex) {

            }
        }
        if (VERSION.SDK_INT < VERSION_CODES.O) {
            try {
                clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            } catch (Exception ex) {

            }
        }
        int id = view.getId();
        // Pastes only when the clip is described as text/plain. The text of the first item
        // replaces the whole input, and the button bounces only when something was pasted.
        if (id == R.id.fabPastText) {
            if (clipboardManager != null && clipboardManager.getPrimaryClipDescription() != null
                    && clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                ClipData.Item item= clipboardManager.getPrimaryClip().getItemAt(0);
                inputText.setText(item.getText().toString());
                rootView.findViewById(R.id.fabPastText).startAnimation(bounceAnimation);
            }
        }if (id == R.id.fabTextCopy) {
            // Copies the input under the label "WriteText". Unlike copying the output, no toast is
            // shown.
            rootView.findViewById(R.id.fabTextCopy).startAnimation(bounceAnimation);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("WriteText", inputText.getText()));

        }if (id == R.id.fabPlayText) {
            try {
                rootView.findViewById(R.id.fabPlayText).startAnimation(bounceAnimation);
                // Reads the input aloud. Any exception from the speaker is swallowed.
                speaker.speak(inputText.getText().toString());
            }catch (Exception ex){

            }

        }if (id == R.id.fabInputClear) {
            // Clears the input but not lastInput, so retyping the same text still counts as
            // unchanged.
            inputText.setText("");
            rootView.findViewById(R.id.fabInputClear).startAnimation(bounceAnimation);
        }if (id == R.id.fabSpeakText) {
            // The input is cleared before the network check, so it is emptied even when the
            // offline toast then stops voice input.
            rootView.findViewById(R.id.fabSpeakText).startAnimation(bounceAnimation);
            inputText.getText().clear();
            if (!isNetworkAvailable()) {
                Toast toast = Toast.makeText(rootView.getContext(), "Internet not available", Toast.LENGTH_LONG);
                View view1 = toast.getView();
                view1.setBackgroundColor(Color.RED);
                TextView text = view1.findViewById(android.R.id.message);
                toast.setGravity(Gravity.CENTER, 0, 0);
                text.setShadowLayer(0, 0, 0, 0);
                text.setTextColor(Color.WHITE);
                text.setTextSize(20f);

                toast.show();
                return;
            }
            // The recognizer's text arrives later through onActivityResult, not here.
            startVoiceInput();
        }if (id == R.id.fabInputShare) {
            // Shares the current input as plain text.
            rootView.findViewById(R.id.fabInputShare).startAnimation(bounceAnimation);
            shareText("",inputText.getText().toString());
        }if (id == R.id.fabTCopy) {
            // Copies the current output and confirms with a long toast.
            rootView.findViewById(R.id.fabTCopy).startAnimation(bounceAnimation);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("WriteText", outputText.getText()));

            Toast.makeText(getContext(), "Copy To Clipboard", Toast.LENGTH_LONG).show();

        }if (id == R.id.fabTPlay) {
            try {
                rootView.findViewById(R.id.fabTPlay).startAnimation(bounceAnimation);
                // Reads the output aloud. Any exception from the speaker is swallowed.
                speaker.speak(outputText.getText().toString());
            }catch (Exception ex){

            }
        }if (id == R.id.fabTShare) {
            // Shares the current output as plain text.
            rootView.findViewById(R.id.fabTShare).startAnimation(bounceAnimation);
            shareText("",outputText.getText().toString());
        }
    }

    /**
     * A single-use AsyncTask for one input string. doInBackground calls translate on the worker
     * thread, and onPostExecute calls showResult on the main thread. Being an inner class, it
     * reads prefs, languageList and historyDb from the enclosing fragment at run time.
     */
    public class TranslateTask extends AsyncTask<Void, Void, Boolean> {
        String input = "I Love You";
        /**
         * Set only after a successful translate and read by showResult. On failure it stays null.
         */
        String result;


        /**
         * The only constructor, so every task carries the caller's text.
         */
        TranslateTask(String input) {
            this.input = input;
        }


        /**
         * Runs on the AsyncTask worker thread. Any network or parse failure returns false, with
         * nothing written to history.
         */
        protected Boolean translate(Void... params) {
            // The same client class is built again in both SDK branches, so the platform version
            // does not change the client.
            HttpClient client = new DefaultHttpClient();
            if (VERSION.SDK_INT >= VERSION_CODES.O) {
                try {
                    client = new DefaultHttpClient();
                } catch (Exception ex) {

                }
            }
            if (VERSION.SDK_INT < VERSION_CODES.O) {
                try {
                    client = new DefaultHttpClient();
                } catch (Exception ex) {

                }
            }
            // A local result that hides the field. It is copied to the field only after the
            // history row is written.
            String result = "";
            try {
                HttpParams httpParameters = client.getParams();
                // Connect and read timeouts are 10000 ms each. A timeout lands in the outer catch
                // and fails the request.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
                HttpConnectionParams.setSoTimeout(httpParameters, 10000);
                // UTF-8 is declared for the request body and content handling to match the encoded
                // query below.
                HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");
                // The user agent string is sent as a fixed header with every request.
                HttpProtocolParams.setUserAgent(httpParameters, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                // The query carries the source and target codes looked up from positions read now,
                // on the worker thread, so a spinner change made after the tap but before this
                // line changes the request. The text is trimmed and then URL-encoded, so "hello
                // world " becomes "hello+world". Codes go out with underscores, for example
                // "en_US".
                HttpPost httpPost = new HttpPost(AppConfig.translateUrl + "?client=at&sc=1&v=2.0&sl=" + languageList.get(prefs.getInt("lPos",136)) + "&tl=" + languageList.get(prefs.getInt("rPos",56)) + "&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(this.input.trim(), "UTF-8"));
                // Reads the response body as UTF-8 through a reader with an 8-character buffer.
                BufferedReader rd = new BufferedReader(new InputStreamReader(client.execute(httpPost).getEntity().getContent(), "utf-8"), 8);
                // Only the first line of the response body is read and parsed. A body spread over
                // several lines fails to parse, and the request fails.
                String line = rd.readLine();
                // The connection manager is shut down right after the first line is read, before
                // any parsing.
                client.getConnectionManager().shutdown();
                System.out.println(line);
                // Any parse error thrown here jumps to the outer catch, and the request returns
                // false.
                JSONObject json = new JSONObject(line);
                String sentences = null;

                // pass 0 builds the sentence translation, pass 1 adds the second dictionary entry
                for ( int i = 0; i < json.length(); i++) {
                    if (i == 0) {
                        try {
                            // Joins every sentences[j].trans in order with no separator. For
                            // example, "Hello " and "world" give "Hello world".
                            JSONArray w = json.getJSONArray("sentences");
                            StringBuilder mString = new StringBuilder();
                            Log.d("w.length()", "......" + w.length());
                            for (int j = 0; j < w.length(); j++) {
                                mString.append(w.getJSONObject(j).getString("trans"));
                            }
                            sentences = mString.toString();
                            // With a dict array present, a blank line and the first term of the
                            // first dict entry are appended. For example, "Hello world" and the
                            // term "hi" give "Hello world\n\nhi".
                            if (json.has("dict")) {
                                result = sentences + "\n\n" + json.getJSONArray("dict").getJSONObject(0).getJSONArray("terms").getString(0);
                            } else {
                                result = sentences;
                            }
                            Log.d("i", "....." + i);
                            System.out.println(sentences);
                        } catch (Exception e) {
                            // fallback: leave out the last sentence entry and list all first-entry terms
                            JSONArray w = json.getJSONArray("sentences");
                            // Anything thrown inside this fallback, such as a missing "sentences"
                            // array, ends the loop in the outer catch and fails the request.
                            StringBuilder mString = new StringBuilder();
                            Log.d("w.length()", "......" + w.length());
                            // The loop bound is w.length() - 1, so the last sentence entry is left
                            // out. With three entries, only indexes 0 and 1 are joined.
                            for (int j = 0; j < w.length() - 1; j++) {
                                mString.append(w.getJSONObject(j).getString("trans"));
                            }
                            sentences = mString.toString();
                            if (json.has("dict")) {
                                // The terms and the part-of-speech string are taken from the first
                                // dict entry.
                                JSONArray terms = json.getJSONArray("dict").getJSONObject(0).getJSONArray("terms");
                                String POS = json.getJSONArray("dict").getJSONObject(0).getString("pos");
                                StringBuilder wordTrans = new StringBuilder();
                                for (int j = 0; j < terms.length(); j++) {
                                    // Terms are joined with " , " between them and nothing after
                                    // the last one, so ["a","b","c"] gives "a , b , c".
                                    wordTrans.append((j < terms.length() - 1) ? terms.getString(j) + " , " : "" + terms.getString(j));
                                }
                                // An empty part of speech is shown as "NA" only in the second
                                // label.
                                if (POS.isEmpty())
                                    POS = "NA";
                                // The first label prints the raw pos, even when it is empty. For
                                // example, pos "" with terms ["a","b"] gives "Pos:  - text" and
                                // then "Pos: NA - a , b".
                                result = "Pos: " + json.getJSONArray("dict").getJSONObject(0).getString("pos") + " - " + sentences + "\n" + "Pos: " + POS + " - " + wordTrans.toString();
                            } else {
                                result = sentences;
                            }
                            Log.d("i", "....." + i);
                            System.out.println(sentences);
                        }
                    } else if (i == 1) {
                        try {
                            // Applies only when the reply has a second dict entry. If that entry
                            // is missing, the exception is swallowed and the pass-0 result stands.
                            JSONArray w = json.getJSONArray("dict").getJSONObject(1).getJSONArray("terms");
                            String POS = json.getJSONArray("dict").getJSONObject(1).getString("pos");
                            StringBuilder mString = new StringBuilder();
                            for (int j = 0; j < w.length(); j++) {
                                // Uses the same " , " joining as the fallback, applied to the
                                // second entry's terms.
                                mString.append((j < w.length() - 1) ? w.getString(j) + " , " : "" + w.getString(j));
                            }
                            if (POS.isEmpty())
                                POS = "NA";
                            // Replaces the pass-0 result with two labelled lines. For example,
                            // first pos "noun", sentences "Hello", second pos "verb" and terms
                            // ["x","y"] give "Pos: noun - Hello" and then "Pos: verb - x , y".
                            result = "Pos: " + json.getJSONArray("dict").getJSONObject(0).getString("pos") + " - " + sentences + "\n" + "Pos: " + POS + " - " + mString.toString();
                            Log.d("i", "....." + i);
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {
                // Any network, timeout, encoding or parse error ends here. The method returns
                // false before the history insert, so no row is written.
                e.printStackTrace();
                return false;
            }
            // The history row pairs the text sent with the result and the current date and time
            // strings.
            TranslateFragment.this.historyDb.insertHistory(new HistoryItem(input, result, currentDate(), currentTime()));
            // Handed to showResult through the field, because onPostExecute receives only the
            // Boolean.
            this.result = result;
            return true;
        }


        /**
         * Runs on the main thread after translate. Clearing translateTask marks that no request is
         * running, and the result replaces the previous output. A failed request keeps the output,
         * says so, and clears lastInput so that the same text can be sent again. Ads depend only on
         * exact counter values. At 2, the interstitial is shown if loaded; otherwise houseAds.b is
         * called when b_2.c_3 is set. At 6, houseAds.b is called when b_2.c_3 is set. Any other
         * count shows nothing.
         */
        protected void showResult(final Boolean success) {
            TranslateFragment.this.translateTask = null;
            try {
                // getAnimation returns null when no animation is set, and the resulting exception
                // is ignored. Otherwise, cancelling the infinite spin fires its end callback,
                // which hides the progress bar.
                TranslateFragment.this.translateButton.getAnimation().cancel();
            } catch (Exception ex) {

            }

            // Unboxes the Boolean that translate returned. translate returns only true or false,
            // never null.
            if (success) {
                TranslateFragment.this.outputText.setText(result);
            } else {
                lastInput = "";
                Toast.makeText(activity, "Translation failed", Toast.LENGTH_LONG).show();
            }

            // For example, the second button-sent request shows the interstitial if it has loaded,
            // the third to fifth show nothing, and the sixth may call houseAds.b.
            if (activity.counter == 2) {
                if (activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else if (b_2.c_3) {
                    activity.houseAds.b(getContext());
                }
            }
            if (activity.counter == 6 && b_2.c_3) {
                activity.houseAds.b(getContext());
            }
        }

        /**
         * Runs on the worker thread and only delegates to translate, which does the network work.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            return translate(params);
        }


        /**
         * When a task is cancelled, onPostExecute and showResult do not run. Only the reference is
         * cleared, and the output, lastInput and button animation are left as they were.
         */
        @Override
        protected void onCancelled() {
            TranslateFragment.this.translateTask = null;
        }

        /**
         * Runs on the main thread with the value that doInBackground returned.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            showResult(success);
        }
    }

}

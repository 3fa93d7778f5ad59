package com.valvilia.counsellor.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public class MainBaseActivity extends AppCompatActivity {
}

/* Replacement for AutoLayout written from this app's callers, over the served appcompat-v7. */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/** A plain AppCompatActivity: this app's layouts are sized in dp, so nothing is rescaled. */
public class AutoLayoutActivity extends AppCompatActivity {
}

package com.ai.enhance.views.main

import androidx.appcompat.app.AppCompatActivity

/** The main screen. */
class MainActivity : AppCompatActivity()

package com.cytalor.Activity

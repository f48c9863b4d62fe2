package com.common

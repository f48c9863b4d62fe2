package com.common.core

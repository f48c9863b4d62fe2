package us.zoom.sdksample

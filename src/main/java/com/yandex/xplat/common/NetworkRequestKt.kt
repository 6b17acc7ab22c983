package com.yandex.xplat.common

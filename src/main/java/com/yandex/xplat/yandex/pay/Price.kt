package com.yandex.xplat.yandex.pay

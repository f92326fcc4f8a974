package com.e1c.g5rt.server.authmanager.sms;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Маркер-интерфейс пакета с аннотацией {@link ParametersAreNonnullByDefault}.
 */
@ParametersAreNonnullByDefault
interface Marker {}

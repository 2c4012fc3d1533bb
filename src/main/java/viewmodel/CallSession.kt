package viewmodel

/** The call screen's session holder; IxrevioCallActivity keeps one reference and reads no members. */
class CallSession

// Stand-in for the Hyphenate IM SDK's EMMessageBody (outside code that no registry serves):
// the content of a message; EMTextMessageBody is the only kind the app sends.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

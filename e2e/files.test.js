// The stand-alone editor (index.html), file jobs: export and import BPMN 2.0 and XPDL, export a CPat to BPEL.
const { test, before, after } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const zlib = require('node:zlib');
const { open, BASE_URL, menu, alertText, drawingZone, drop, flow } = require('./browser');

let browser, page, zone, drawn, bpmnZip;

// The file the menu item makes the browser download: its name and content.
async function download(top, item) {
  const downloaded = page.waitForEvent('download');
  await menu(page, top, item);
  const file = await downloaded;
  return { name: file.suggestedFilename(), data: fs.readFileSync(await file.path()) };
}

// Chooses the file in the import dialog of the menu item and uploads it.
async function upload(item, file) {
  await menu(page, 'BPMN 2.0', item);
  const window = page.locator('.x-window', { hasText: 'Import BPMN 2' });
  await window.locator('input[type=file]').setInputFiles({ name: file.name, mimeType: 'application/octet-stream', buffer: file.data });
  await window.getByRole('button', { name: 'Upload' }).click();
}

// The entries of a zip file (name: text), read from its central directory.
function unzip(zip) {
  const entries = {};
  const end = zip.lastIndexOf(Buffer.from('PK\x05\x06', 'latin1'));
  for (let i = 0, p = zip.readUInt32LE(end + 16); i < zip.readUInt16LE(end + 10); i++) {
    const nameLength = zip.readUInt16LE(p + 28), local = zip.readUInt32LE(p + 42);
    const start = local + 30 + zip.readUInt16LE(local + 26) + zip.readUInt16LE(local + 28);
    const data = zip.subarray(start, start + zip.readUInt32LE(p + 20));
    entries[zip.toString('utf8', p + 46, p + 46 + nameLength)] = (zip.readUInt16LE(p + 10) === 8 ? zlib.inflateRawSync(data) : data).toString('utf8');
    p += 46 + nameLength + zip.readUInt16LE(p + 30) + zip.readUInt16LE(p + 32);
  }
  return entries;
}

// Namespace and name of the root element of an XML text.
const root = xml => page.evaluate(text => {
  const element = new DOMParser().parseFromString(text, 'application/xml').documentElement;
  return element.namespaceURI + ' ' + element.localName;
}, xml);

// What the shown tab draws: label, place and size of each shape, and the line of each flow.
const diagram = () => page.evaluate(() => {
  const overlay = [...document.querySelectorAll('[id$=-overlay]')].find(o => o.getBoundingClientRect().width > 0);
  const o = overlay.getBoundingClientRect();
  const shapes = [...overlay.querySelectorAll('.zindexFront')].filter(e => e.querySelector(':scope > .bpmn-label')).map(e => {
    const r = e.getBoundingClientRect();
    return [e.querySelector(':scope > .bpmn-label').textContent, r.x - o.x, r.y - o.y, r.width, r.height].join(' ');
  });
  return { shapes: shapes.sort(), flows: [...overlay.parentElement.querySelectorAll('path[fill=none]')].map(p => p.getAttribute('d')).sort() };
});

// Waits until the shown tab draws what was drawn.
async function sameDiagram() {
  let shown;
  for (let i = 0; i < 50 && JSON.stringify(shown = await diagram()) !== JSON.stringify(drawn); i++) {
    await page.waitForTimeout(100);
  }
  assert.deepStrictEqual(shown, drawn);
}

before(async () => {
  ({ browser, page } = await open('/'));
  await page.setViewportSize({ width: 1400, height: 1000 });
});

after(async () => {
  await browser.close();
});

test('export BPMN 2.0 of a drawn diagram downloads <id>.zip with its BPMN 2.0 file and graphic file', async () => {
  await menu(page, 'BPMN 2.0', 'New BPMN 2.0 diagram');
  await page.locator('.x-tab-strip-text', { hasText: /^webdesigner-uid/ }).waitFor();
  zone = await drawingZone(page);
  await drop(page, 'Pool', 20, 20);
  await drop(page, 'Lane', 35, 60);
  await drop(page, 'Start Top Level None', 70, 60);
  await drop(page, 'Task', 150, 50);
  await drop(page, 'End None', 420, 60);
  await page.mouse.click(zone.x + 200, zone.y + 95);
  const name = page.locator('.wd-south tr', { has: page.locator('td', { hasText: /^Name$/ }) }).locator('input');
  await name.fill('Check order');
  await name.press('Enter');
  await flow(page, 'Sequence Flow', 88, 78, 200, 80);
  await flow(page, 'Sequence Flow', 200, 80, 438, 78);
  drawn = await diagram();
  assert.strictEqual(drawn.flows.length, 2);

  const id = await page.locator('.x-tab-strip-text').textContent();
  bpmnZip = await download('BPMN 2.0', 'Export BPMN 2.0');
  assert.strictEqual(bpmnZip.name, id + '.zip');
  const entries = unzip(bpmnZip.data);
  assert.deepStrictEqual(Object.keys(entries).sort(), ['BPMN_' + id + '.xml', id + '.xml']);
  assert.strictEqual(await root(entries['BPMN_' + id + '.xml']), 'http://www.omg.org/spec/BPMN/20100524/MODEL definitions');
  assert.match(entries['BPMN_' + id + '.xml'], /name="Check order"/);
});

// In a new session, as a user imports a file later (and a diagram open twice would share the ids of its elements).
test('import BPMN 2.0 of the exported zip opens a tab with the same diagram', async () => {
  const first = page;
  page = await browser.newPage({ acceptDownloads: true });
  await page.setViewportSize({ width: 1400, height: 1000 });
  await page.goto(BASE_URL + '/');
  await first.close();
  await upload('Import BPMN 2.0', bpmnZip);
  await page.locator('.x-tab-strip-text', { hasText: bpmnZip.name.replace('.zip', '') }).waitFor();
  await sameDiagram();
});

test('import BPMN 2.0 of a file that is not such a zip shows the loader\'s error', async () => {
  await upload('Import BPMN 2.0', { name: 'notes.zip', data: Buffer.from('not a zip') });
  assert.match(await alertText(page), /^Problem occured during import : Could not read BPMN file/);
});

// The export runs in the session of the import: the ids it makes must not repeat the loaded ones.
test('export XPDL downloads an XPDL file, import XPDL of it opens the same diagram', async () => {
  const xpdl = await download('BPMN 2.0', 'Export XPDL');
  assert.strictEqual(await root(xpdl.data.toString('utf8')), 'http://www.wfmc.org/2008/XPDL2.1 Package');
  // a diagram open twice would share the ids of its elements
  await page.locator('.x-tab-strip-active .x-tab-strip-close').click();
  await upload('Import XPDL', xpdl);
  await page.locator('.x-tab-strip-text').waitFor();
  await sameDiagram();
});

test('export CPat to BPEL is refused while a task has no WSDL', async () => {
  await menu(page, 'CPat', 'Load CPat');
  const window = page.locator('.x-window', { hasText: 'Available Collaboration Patterns' });
  await window.locator('tr', { hasText: 'StartWithMessageEvent' }).locator('input[type=checkbox]').check();
  await window.getByRole('button', { name: 'Get Selected' }).click();
  await page.locator('.x-tab-strip-text', { hasText: 'StartWithMessageEvent' }).waitFor();
  await menu(page, 'CPat', 'Export CPat to BPEL');
  assert.strictEqual(await alertText(page), 'Please, make sure every service has a WSDL file associated');
});

// Uploads a WSDL on each task and adds an attribute to the properties of each event: [name, locator] pairs.
async function wsdlsAndProperties(tasks, events) {
  for (const [task, shape] of tasks) {
    await shape.click();
    const wsdl = page.locator('.wd-south tr', { has: page.locator('td', { hasText: /^WSDL$/ }) });
    await wsdl.locator('input[type=file]').setInputFiles({ name: task + '.wsdl', mimeType: 'text/xml', buffer: Buffer.from(partner(task)) });
    await wsdl.getByText(task + '.wsdl').waitFor();
  }
  for (const [event, shape] of events) {
    await shape.click();
    await page.locator('.wd-south tr', { has: page.locator('td', { hasText: /^Properties$/ }) }).locator('input').focus();
    const editor = page.locator('.x-window', { hasText: 'Properties editor' });
    await editor.getByRole('button', { name: 'Add an attribute' }).click();
    await editor.locator('.x-grid-row input').fill(event + 'Data');
    await editor.locator('.x-grid-row input').press('Tab');
    await editor.locator('.x-grid-row td').nth(1).click();
    await editor.locator('.x-grid-row select').selectOption('string');
    await editor.getByRole('button', { name: 'Ok' }).click();
  }
}

const label = text => [text, page.locator('.bpmn-label:visible', { hasText: new RegExp('^' + text + '$') })];

test('with a WSDL on each task and properties on each event, export CPat to BPEL downloads its WSDL 1.1 and WS-BPEL 2.0 files', async () => {
  await wsdlsAndProperties(['T1', 'T2', 'T3'].map(label), ['M1', 'EE'].map(label));
  const zip = await download('CPat', 'Export CPat to BPEL');
  assert.strictEqual(zip.name, 'StartWithMessageEvent.zip');
  const entries = unzip(zip.data);
  assert.deepStrictEqual(Object.keys(entries).sort(), ['StartWithMessageEvent.bpel', 'StartWithMessageEvent.wsdl', 'StartWithMessageEventArtefacts.wsdl']);
  assert.strictEqual(await root(entries['StartWithMessageEvent.wsdl']), 'http://schemas.xmlsoap.org/wsdl/ definitions');
  assert.strictEqual(await root(entries['StartWithMessageEventArtefacts.wsdl']), 'http://schemas.xmlsoap.org/wsdl/ definitions');
  assert.strictEqual(await root(entries['StartWithMessageEvent.bpel']), 'http://docs.oasis-open.org/wsbpel/2.0/process/executable process');
  assert.strictEqual((entries['StartWithMessageEvent.bpel'].match(/<(\w+:)?invoke\b/g) || []).length, 3);
  assert.match(entries['StartWithMessageEvent.bpel'], /<(\w+:)?if\b/);
});

test('a CPat drawn from the palette exports to BPEL with the if of its exclusive gateway, one way of which ends at once', async () => {
  await menu(page, 'CPat', 'New CPat');
  await page.locator('.x-tab-strip-active', { hasText: 'New CPat' }).waitFor();
  await drop(page, 'Pool', 20, 20);
  await drop(page, 'Lane', 35, 60);
  await drop(page, 'Start Top Level Message', 70, 60);
  await drop(page, 'Task', 150, 50);
  await drop(page, 'Exclusive Gateway', 300, 60);
  await drop(page, 'Task', 400, 20);
  await drop(page, 'Task', 400, 100);
  await drop(page, 'End None', 560, 60);
  await flow(page, 'Sequence Flow', 88, 78, 200, 80);
  await flow(page, 'Sequence Flow', 200, 80, 320, 80);
  await flow(page, 'Sequence Flow', 320, 80, 450, 50);
  await flow(page, 'Sequence Flow', 320, 80, 450, 130);
  await flow(page, 'Sequence Flow', 450, 50, 578, 78);
  await flow(page, 'Sequence Flow', 450, 130, 578, 78);
  await flow(page, 'Sequence Flow', 320, 80, 578, 78);
  const shape = page.locator('.zindexFront:visible');
  await wsdlsAndProperties(['Task1', 'Task2', 'Task3'].map(label), [['Start', shape.nth(2)], ['End', shape.nth(7)]]);
  const bpel = unzip((await download('CPat', 'Export CPat to BPEL')).data)['NewCPat.bpel'];
  assert.strictEqual((bpel.match(/<(\w+:)?invoke\b/g) || []).length, 3);
  assert.match(bpel, /<(\w+:)?if\b/);
});

// A WSDL 1.1 partner with one request-response operation.
function partner(name) {
  return `<definitions xmlns="http://schemas.xmlsoap.org/wsdl/" xmlns:xsd="http://www.w3.org/2001/XMLSchema"
  xmlns:tns="http://example.org/${name}" targetNamespace="http://example.org/${name}">
  <message name="${name}Request"><part name="in" type="xsd:string"/></message>
  <message name="${name}Response"><part name="out" type="xsd:string"/></message>
  <portType name="${name}PortType"><operation name="call${name}">
    <input message="tns:${name}Request"/><output message="tns:${name}Response"/></operation></portType>
</definitions>`;
}
